/*
 * Wraps an ExoPlayer in a composable that shows the video surface, a poster with a loading bar, a
 * centred play button and an auto-hiding seek bar. One player is built per video URL. Listeners on
 * that player write Compose state for playing, loading, error and duration. While playback runs,
 * two coroutine loops poll the position: one feeds the seek bar and the other reports progress to
 * the caller. A DisposableEffect keyed on the same URL removes its listener and releases the
 * player, so a URL change tears down the old player before the new one is used. The long-lived
 * listeners and gesture handlers reach the caller's lambdas through rememberUpdatedState.
 */
package app.feed.actions

import android.annotation.SuppressLint
import android.net.Uri
import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import video.VideoSurface as PlayerSurface
import coil.compose.AsyncImage
import com.daldaro.browser.data.GossipDetailData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import utils.LogUtils

/**
 * 视频播放器组件
 *
 * @param video 视频数据
 * @param isMuted 静音控制
 * @param autoPlay 准备完成后是否自动播放
 * @param onProgressChange 播放进度回调
 * @param onSingleTap 单击回调
 * @param onDoubleTap 双击回调
 * @param onLoadingChanged 加载状态变化回调
 * @param onAutoPlayEnd 视频播放结束回调
 * @param onRetry 页面恢复时回调
 * @param onError 错误回调
 */
@OptIn(UnstableApi::class)
@kotlin.OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoPlayer(
    video: GossipDetailData.Video,
    isMuted: Boolean = false,
    autoPlay: Boolean,
    onProgressChange: (position: Long) -> Unit,
    onSingleTap: (offset: Offset) -> Unit,
    onDoubleTap: (offset: Offset, isPlaying: Boolean) -> Unit,
    onLoadingChanged: (Boolean) -> Unit,
    onAutoPlayEnd: () -> Unit,
    onRetry: () -> Unit,
    onError: (error: PlaybackException) -> Unit
) {
    // 稳定化视频URL
    val stableVideoUrl = remember(video.url) { video.url }
    // Used only by the player builder below.
    val context = LocalContext.current

    // Starts visible. The auto-hide effect clears it after 3 seconds, and each single tap flips
    // it.
    val showControls = remember { mutableStateOf(true) }
    // Shows the poster and loading bar. It is cleared when playback starts, on error or on
    // STATE_READY, and set again on STATE_BUFFERING.
    val isLoadingState = remember { mutableStateOf(true) } // 初始状态为加载中
    // Keyed on the URL, so a new source starts with no error. The states keyed without a URL keep
    // their values across a source change.
    val isErrorState = remember(stableVideoUrl) { mutableStateOf(false) }
    val isPlayingState = remember { mutableStateOf(false) }
    // Holds the current item's mediaId once playback starts and is cleared on a player error.
    val currentAutoPlayToken = remember { mutableStateOf<String?>(null) }
    val currentTime = remember { mutableLongStateOf(0L) }
    val duration = remember { mutableLongStateOf(0L) }
    val bufferedPosition = remember { mutableLongStateOf(0L) }
    // While the slider is held, it shows dragProgress (a 0..1 fraction) and the polling loop stops
    // overwriting currentTime.
    val isDragging = remember { mutableStateOf(false) }
    val dragProgress = remember { mutableFloatStateOf(0f) }
    // Set when playback first starts or when the play button is pressed, and not reset in this
    // function, so the centre button does not come back.
    val playIconDismissed = remember { mutableStateOf(false) }

    // The listener is registered once, when the player is built, so it must read the latest
    // onLoadingChanged through this holder.
    val loadingCallback by rememberUpdatedState(onLoadingChanged)

    // Width over height as a float. For example, 720x1280 gives 0.5625. A zero height yields
    // Infinity or NaN and a zero width yields 0, and safeRatio below replaces all of these with
    // 0.5625.
    val ratio = video.width.toFloat() / video.height
    LogUtils.d("$video")
    // 宽高无效时回退为 9:16
    val safeRatio = if (ratio <= 0f || !ratio.isFinite()) 0.5625f else ratio
    LogUtils.d("$safeRatio")

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // 创建播放器实例
        val player = remember(stableVideoUrl) {
            // Rebuilt only when the URL changes. autoPlay and isMuted are read here at build time,
            // and later mute changes go through the LaunchedEffect further down.
            ExoPlayer.Builder(context).build().apply {
                // 配置播放器
                videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                repeatMode = Player.REPEAT_MODE_OFF
                volume = if (isMuted) 0f else 1f

                // 设置错误监听器
                addAnalyticsListener(object : AnalyticsListener {
                    // This analytics error path flags the error and forwards it to onError.
                    // onError is the lambda captured when the player was built, not an
                    // updated-state holder.
                    override fun onPlayerError(
                        eventTime: AnalyticsListener.EventTime,
                        error: PlaybackException
                    ) {
                        markTrue(isErrorState)
                        onError(error)
                    }
                })

                addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        // Duration is read only at READY and clamped at 0, because ExoPlayer
                        // reports C.TIME_UNSET, a negative value, while the duration is unknown.
                        if (playbackState == Player.STATE_READY) {
                            duration.longValue = this@apply.duration.coerceAtLeast(0L)
                        }
                        // Reports true only for STATE_BUFFERING. Idle, ready and ended all report
                        // false.
                        loadingCallback(playbackState == Player.STATE_BUFFERING)
                    }

                    // Start of playback ends loading and hides the centre play button for good.
                    override fun onIsPlayingChanged(playing: Boolean) {
                        isPlayingState.value = playing
                        if (playing) {
                            isLoadingState.value = false
                            playIconDismissed.value = true
                            currentAutoPlayToken.value = this@apply.currentMediaItem?.mediaId
                        }
                    }

                    // On a player error the loading overlay and controls are hidden and the token
                    // is cleared, so the error state is what remains on screen.
                    override fun onPlayerError(error: PlaybackException) {
                        isLoadingState.value = false
                        showControls.value = false
                        currentAutoPlayToken.value = null
                        markTrue(isErrorState)
                    }
                })

                // 设置视频源（安全包装）
                try {
                    // Parsing and item creation sit in a try block. A failure flags the error and
                    // reports it, yet playWhenReady and prepare() below still run.
                    setMediaItem(MediaItem.fromUri(Uri.parse(video.url)))
                } catch (e: Exception) {
                    markTrue(isErrorState)
                    onError(PlaybackException(
                        "MediaItem创建失败: ${e.message}",
                        e,
                        PlaybackException.ERROR_CODE_UNSPECIFIED
                    ))
                }
                playWhenReady = autoPlay
                prepare()
            }
        }

        // 静音参数变化时同步音量
        LaunchedEffect(player, isMuted) {
            // The player is also a key, so the current mute flag is applied again whenever a new
            // player is built.
            player.volume = if (isMuted) 0f else 1f
        }

        // 稳定化回调函数
        val progressCallback by rememberUpdatedState(onProgressChange)
        // Gesture handlers and effects outlive single recompositions, so they call through these
        // holders to reach the newest lambdas.
        val singleTapCallback by rememberUpdatedState(onSingleTap)
        val doubleTapCallback by rememberUpdatedState(onDoubleTap)
        val autoPlayEndCallback by rememberUpdatedState(onAutoPlayEnd)
        val retryCallback by rememberUpdatedState(onRetry)

        // 播放位置与缓冲位置同步（拖动时不覆盖当前位置）
        LaunchedEffect(isPlayingState.value) {
            // The loop restarts each time the playing flag flips and runs every 500 ms while
            // playing without error. For example, 12.3 s in, currentTime becomes 12300.
            // currentTime is skipped during a drag so the thumb does not jump back under the
            // finger.
            while (isPlayingState.value && !isErrorState.value) {
                if (!isDragging.value) {
                    currentTime.longValue = player.currentPosition
                }
                bufferedPosition.longValue = player.bufferedPosition
                delay(500)
            }
        }

        // 进度更新
        LaunchedEffect(isPlayingState.value) {
            // This separate 1-second loop reports the position to the caller and, unlike the loop
            // above, does not stop on the error flag.
            while (isPlayingState.value) {
                progressCallback.invoke(player.currentPosition)
                delay(1000)
            }
        }

        // 切换视频源时同步播放与错误状态
        LaunchedEffect(stableVideoUrl) {
            // Runs on first composition and on each URL change. It copies the current playing flag
            // and raises any error already stored on the player, and the isErrorState check keeps
            // an error the listeners already flagged from being reported twice.
            isPlayingState.value = player.isPlaying
            val error = player.playerError
            if (error != null && !isErrorState.value) {
                markTrue(isErrorState)
                onError(error)
            }
        }

        // 控制栏自动隐藏
        LaunchedEffect(showControls.value) {
            // Each time the controls become visible, they hide after 3 seconds. A tap that hides
            // them first changes the key and cancels the pending delay.
            if (showControls.value) {
                delay(3000)
                showControls.value = false
            }
        }

        // 生命周期管理
        val lifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)
        // The observer pauses on ON_PAUSE and hands ON_RESUME to onRetry rather than calling play.
        // It is registered again when the owner or the player changes.
        DisposableEffect(lifecycleOwner, player) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> player.pause()
                    Lifecycle.Event.ON_RESUME -> retryCallback()
                    else -> Unit
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }

        // 视频视图
        Box {
            // The surface height follows safeRatio. The pointer input is keyed on the player so
            // gesture detection restarts with a new player, and a double tap passes whether the
            // player was playing at that moment.
            PlayerSurface(
                player = player,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(safeRatio)
                    .pointerInput(player) {
                        detectTapGestures(
                            onDoubleTap = { offset -> doubleTapCallback(offset, player.isPlaying) },
                            onTap = { offset ->
                                showControls.value = !showControls.value
                                singleTapCallback(offset)
                            }
                        )
                    }
            )
        }

        // 播放结束监听与资源释放
        DisposableEffect(stableVideoUrl) {
            // This listener handles the end of playback and the loading flag. Its onDispose also
            // releases the player, so it must stay keyed like the remember above for each URL's
            // player to be freed when the URL changes or the composable leaves.
            val listener = object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    when (state) {
                        Player.STATE_ENDED -> {
                            isPlayingState.value = false
                            // Repeat mode is off, so ENDED is reached once per run and reported to
                            // onAutoPlayEnd.
                            autoPlayEndCallback()
                        }
                        Player.STATE_BUFFERING -> isLoadingState.value = true
                        Player.STATE_READY -> isLoadingState.value = false
                        else -> Unit
                    }
                }
            }
            player.addListener(listener)
            onDispose {
                player.removeListener(listener)
                player.release()
            }
        }

        // The button shows only when ready, not loading and not yet dismissed, which is the case
        // when autoPlay is false. playbackState is not snapshot state, so the recomposition here
        // is driven by the isLoadingState change.
        if (!isLoadingState.value && !playIconDismissed.value && player.playbackState == Player.STATE_READY) {
            Button(
                onClick = {
                    playIconDismissed.value = true
                    player.play()
                },
                modifier = Modifier.align(Alignment.Center),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
            ) {
                Icon(
                    imageVector = Icons.Default.PlayArrow,
                    contentDescription = "播放",
                    tint = Color.White,
                    modifier = Modifier.size(56.dp)
                )
            }
        }

        // 底部进度控制栏
        if (showControls.value && !isLoadingState.value) {
            // The bottom bar appears only when the controls are visible and loading is over.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(Color.Black.copy(alpha = 0.5f))
                    .padding(8.dp)
            ) {
                Column {
                    // Fraction played. For example, 30000 of 120000 ms gives 0.25. A zero duration
                    // gives 0 instead of dividing.
                    val progress = if (duration.longValue > 0L) {
                        currentTime.longValue.toFloat() / duration.longValue
                    } else {
                        0f
                    }
                    // The default value range is 0..1. On release the target is drag fraction
                    // times duration, so 0.5 of 120000 gives a seek to 60000 ms. currentTime is
                    // set at once so the label does not wait for the next 500 ms poll.
                    Slider(
                        value = if (isDragging.value) dragProgress.floatValue else progress,
                        onValueChange = {
                            isDragging.value = true
                            dragProgress.floatValue = it
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp),
                        onValueChangeFinished = {
                            val target = (dragProgress.floatValue * duration.longValue).toLong()
                            player.seekTo(target)
                            currentTime.longValue = target
                            isDragging.value = false
                        },
                        colors = SliderDefaults.colors(
                            thumbColor = Color.White,
                            activeTrackColor = Color.Red,
                            inactiveTrackColor = Color.Gray.copy(alpha = 0.6f)
                        ),
                        thumb = {
                            Box(
                                Modifier
                                    .size(12.dp)
                                    .background(Color.White, CircleShape)
                            )
                        },
                        track = {
                            val total = duration.longValue
                            val played = when {
                                // The custom track draws the drag fraction while dragging and the
                                // polled position otherwise. Both fractions are clamped to 0..1
                                // before they are used as widths.
                                isDragging.value -> dragProgress.floatValue
                                total > 0L -> currentTime.longValue.toFloat() / total
                                else -> 0f
                            }
                            val buffered = if (total > 0L) bufferedPosition.longValue.toFloat() / total else 0f
                            Box(
                                Modifier
                                    .fillMaxWidth()
                                    .height(2.dp)
                                    .background(Color.Gray.copy(alpha = 0.6f))
                            ) {
                                // The buffered bar is drawn first so the red played bar overlays
                                // it.
                                Box(
                                    Modifier
                                        .fillMaxWidth(buffered.coerceIn(0f, 1f))
                                        .fillMaxHeight()
                                        .background(Color.LightGray)
                                )
                                Box(
                                    Modifier
                                        .fillMaxWidth(played.coerceIn(0f, 1f))
                                        .fillMaxHeight()
                                        .background(Color.Red)
                                )
                            }
                        }
                    )
                    // Elapsed time sits on the left and total duration on the right, both
                    // formatted as mm:ss.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = formatTime(currentTime.longValue),
                            color = Color.White,
                            fontSize = 12.sp
                        )
                        Spacer(Modifier.weight(1f))
                        Text(
                            text = formatTime(duration.longValue),
                            color = Color.White,
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }

        // Drawn last, so while loading the poster from video.image and the indeterminate bar cover
        // the surface.
        if (isLoadingState.value) {
            AsyncImage(
                model = video.image,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(safeRatio)
                    .align(Alignment.Center),
                contentScale = ContentScale.FillHeight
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
/**
 * Shared by the player listeners and effects to raise an error flag.
 */
fun markTrue(state: MutableState<Boolean>) {
    state.value = true
}

@SuppressLint("DefaultLocale")
fun formatTime(ms: Long): String {
    // Minutes are the whole total and are not capped at 59, and seconds are the remainder. 75500
    // ms gives 1 and 15, so "01:15", and 3725000 ms gives "62:05". The default locale is used for
    // formatting.
    val minutes = TimeUnit.MILLISECONDS.toMinutes(ms)
    val seconds = TimeUnit.MILLISECONDS.toSeconds(ms) -
            TimeUnit.MINUTES.toSeconds(minutes)
    return String.format("%02d:%02d", minutes, seconds)
}
