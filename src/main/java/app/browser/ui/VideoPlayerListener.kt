/*
 * A player listener that copies video size, first-frame and error events into the shared Compose
 * states and forwards errors to the caller.
 */
package app.browser.ui

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize

class VideoPlayerListener(
    private val onError: (PlaybackException?) -> Unit,
    private val loadingState: MutableState<Boolean>,
    private val videoSizeState: MutableState<VideoSize>,
    private val hasVideoSizeState: MutableState<Boolean>,
    private val placeholderVisibleState: MutableState<Boolean>
) : Player.Listener {
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        videoSizeState.value = videoSize
        val width = videoSize.width
        val height = videoSize.height
        AppLogger.debug("onVideoSizeChanged: (w:$width, h:$height)")
        // A size with a zero width or height, such as 0x0, is stored but does not set
        // hasVideoSizeState.
        if (width > 0 && height > 0) hasVideoSizeState.value = true
    }

    override fun onPlayerError(error: PlaybackException) {
        loadingState.hideLoading()
        onError(error)
    }

    /**
     * Playback state changes are ignored here.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {}

    /**
     * Also fires with null when an error clears, so onError receives null in that case.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {
        loadingState.hideLoading()
        onError(error)
    }

    /**
     * The first rendered frame hides the placeholder and counts as having a size even if no
     * positive size was reported.
     */
    override fun onRenderedFirstFrame() {
        placeholderVisibleState.value = false
        hasVideoSizeState.value = true
    }
}
