/*
 * Sets the video area's tap gestures: a double tap toggles play and pause, and a single tap
 * toggles the controls' visibility.
 */
package app.browser.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.media3.exoplayer.ExoPlayer

/**
 * 处理视频区域的单击与双击手势
 */
suspend fun PointerInputScope.VideoPlaybackCollector(
    player: ExoPlayer,
    isPlayingState: MutableState<Boolean>,
    controlsVisibleState: MutableState<Boolean>
) {
    // isPlayingState is read back from the player after the toggle rather than flipped, so it
    // reflects what the player actually reports.
    detectTapGestures(
        onDoubleTap = {
            if (player.isPlaying) player.pause() else player.play()
            isPlayingState.value = player.isPlaying
        },
        onTap = {
            controlsVisibleState.value = !controlsVisibleState.value
        }
    )
}
