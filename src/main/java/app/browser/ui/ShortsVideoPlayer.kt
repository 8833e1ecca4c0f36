/*
 * Plays one short video in a black full-screen box. A looping ExoPlayer is built for each video
 * URL and drawn on a surface at the model's aspect ratio. The cover image and a progress bar sit
 * on top until the first frame renders. Player listeners write shared flags for loading, first
 * frame and error, and the effects read them. Errors from the listeners, from media item creation
 * or from a startup check go through hasError before onError. The player pauses on lifecycle stop,
 * resumes on start, and is released when the URL changes or the composable leaves.
 */
@file:JvmName("ShortsVideoPlayer")

package app.browser.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import coil.compose.AsyncImage
import com.daldaro.browser.data.ShortsVideoModel
import util.debugLog
import video.VideoSurface

/**
 * Each error path sets hasError before calling onError. Both player listeners test this flag to
 * skip an error that has already been reported.
 */
fun setFlagTrue(flag: MutableState<Boolean>) {
    flag.value = true
}

@Composable
fun ShortsVideo(
    model: ShortsVideoModel,
    index: Int,
    muted: Boolean,
    onPlayerReady: PlayerReadyListener,
    onSingleTap: (ExoPlayer) -> Unit,
    onDoubleTap: DoubleTapListener,
    onRelease: () -> Unit,
    onStop: () -> Unit,
    onError: (PlaybackException) -> Unit
) {
    // Serves as the key for the player, the error flag and the URL effects, so a new baseUrl
    // rebuilds all of them.
    val videoUrl = remember(model.baseUrl) { model.baseUrl }
    val context = LocalContext.current
    val isLoading = remember { mutableStateOf(true) }
    // Keyed by URL, so each new video starts with no error. isLoading and showFirstFrame are not
    // keyed; the dispose block at the end resets them instead.
    val hasError = remember(videoUrl) { mutableStateOf(false) }
    val showFirstFrame = remember { mutableStateOf(false) }
    val firstFrameSize = remember { mutableStateOf<VideoSize?>(null) }
    // Example: 1080 by 1920 gives 0.5625. A height of 0 gives an infinite or NaN ratio, and a
    // width of 0 gives 0. Both cases fail the check below and fall back.
    val videoRatio = model.width.toFloat() / model.height.toFloat()
    debugLog(model.toString())
    // falls back to 9:16 when the model has no usable size
    val finalRatio = if (videoRatio > 0 && videoRatio.isFinite()) videoRatio else 0.5625f
    debugLog(finalRatio.toString())

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // Built once per URL during composition. muted is not a key, so the volume is taken from
        // it only when the player is built.
        val player = remember(videoUrl) {
            ExoPlayer.Builder(context)
                .build()
                .apply {
                    // Scale-to-fit keeps the whole frame visible, and REPEAT_MODE_ONE loops the
                    // single item.
                    videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                    repeatMode = Player.REPEAT_MODE_ONE
                    volume = if (muted) 0f else 1f

                    addAnalyticsListener(object : AnalyticsListener {
                        override fun onPlayerError(
                            eventTime: AnalyticsListener.EventTime,
                            error: PlaybackException
                        ) {
                            // the player listener below may have reported this error already
                            if (hasError.value) return
                            setFlagTrue(hasError)
                            onError(error)
                        }
                    })

                    addListener(object : Player.Listener {
                        // The first rendered frame hides the cover overlay and starts the ready
                        // effect that is keyed on showFirstFrame.
                        override fun onRenderedFirstFrame() {
                            showFirstFrame.value = true
                            isLoading.value = false
                        }

                        override fun onVideoSizeChanged(videoSize: VideoSize) {
                            firstFrameSize.value = videoSize
                        }

                        // This callback also fires with null when an error clears. Only a non-null
                        // error that has not yet been flagged is reported.
                        override fun onPlayerErrorChanged(error: PlaybackException?) {
                            if (error != null && !hasError.value) {
                                setFlagTrue(hasError)
                                onError(error)
                            }
                        }
                    })

                    // A failure in parsing the URI or setting the item is wrapped in a
                    // PlaybackException with an unspecified code and reported. The prepare step
                    // below still runs.
                    try {
                        val mediaItem = MediaItem.fromUri(Uri.parse(model.baseUrl))
                        setMediaItem(mediaItem)
                    } catch (e: Exception) {
                        setFlagTrue(hasError)
                        onError(
                            PlaybackException(
                                "MediaItem创建失败: ${e.message}",
                                e,
                                PlaybackException.ERROR_CODE_UNSPECIFIED
                            )
                        )
                    }

                    // Setting playWhenReady before prepare makes playback start by itself once the
                    // media is buffered.
                    playWhenReady = true
                    prepare()
                }
        }

        // The listeners, effects and gesture handler are created once. These holders let them call
        // the newest lambdas the caller passed without restarting.
        val currentOnPlayerReady = rememberUpdatedState(onPlayerReady)
        val currentOnSingleTap = rememberUpdatedState(onSingleTap)
        val currentOnDoubleTap = rememberUpdatedState(onDoubleTap)
        val currentOnRelease = rememberUpdatedState(onRelease)
        val currentOnStop = rememberUpdatedState(onStop)

        // Reruns each time the flag changes, and hands the player to the caller only when the flag
        // turns true.
        LaunchedEffect(showFirstFrame.value) {
            if (showFirstFrame.value) {
                currentOnPlayerReady.value.onPlayerReady(player)
            }
        }

        // Runs once per URL after the first composition. It reports an error the player already
        // holds, but only if no frame has been shown yet.
        LaunchedEffect(videoUrl) {
            val error = player.playerError
            if (error != null && !showFirstFrame.value) {
                setFlagTrue(hasError)
                onError(error)
            }
        }

        // If the player is already playing when this effect starts, it clears the loading state
        // without waiting for the render callback.
        LaunchedEffect(player) {
            if (player.isPlaying) {
                showFirstFrame.value = true
                isLoading.value = false
            }
        }

        val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
        DisposableEffect(lifecycleOwner.value) {
            // pauses playback while the screen is stopped and resumes it on start
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    // Pauses first, then tells the caller through the latest onStop.
                    Lifecycle.Event.ON_STOP -> {
                        player.pause()
                        currentOnStop.value()
                    }
                    Lifecycle.Event.ON_START -> player.play()
                    else -> Unit
                }
            }
            // The observer is removed from this captured lifecycle on dispose. A new owner
            // restarts the effect and attaches a new observer.
            val lifecycle = lifecycleOwner.value.lifecycle
            lifecycle.addObserver(observer)
            onDispose {
                lifecycle.removeObserver(observer)
            }
        }

        Box {
            VideoSurface(
                player,
                Modifier
                    .fillMaxSize()
                    .aspectRatio(finalRatio)
                    .align(Alignment.Center)
                    .pointerInput(Unit) {
                        // pointerInput(Unit) keeps one gesture detector for the composable's whole
                        // life. It reaches the current tap callbacks through the updated-state
                        // holders. A double tap also passes the tap offset.
                        detectTapGestures(
                            onDoubleTap = { currentOnDoubleTap.value.onDoubleTap(player, it) },
                            onTap = { currentOnSingleTap.value(player) }
                        )
                    },
                0
            )
        }

        // Keyed by URL, so this runs when the URL changes or the composable leaves. It releases
        // the player and resets the flags so the cover shows again, then notifies the caller.
        DisposableEffect(videoUrl) {
            onDispose {
                player.release()
                isLoading.value = true
                showFirstFrame.value = false
                currentOnRelease.value()
            }
        }

        // Drawn after the surface box, so the cropped cover, at the video's ratio, and the 4 dp
        // bar at the bottom sit on top of the video while it loads.
        if (isLoading.value) {
            val coverImage = model.baseImg
            AsyncImage(
                model = coverImage,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(finalRatio)
                    .align(Alignment.Center),
                contentScale = ContentScale.Crop,
            )
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp)
                    .align(Alignment.BottomCenter)
            )
        }
    }
}
