/*
 * Starts or pauses the player whenever playWhenReadyState changes, and calls the current ready
 * callback only when starting.
 */
package app.browser.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

/**
 * 播放状态副作用效果
 * @param player ExoPlayer实例
 * @param playWhenReadyState 是否准备播放状态
 * @param onPlayerReadyState 播放器准备就绪回调
 */
@Composable
fun VideoPlayerStartEffect(
    player: ExoPlayer,
    playWhenReadyState: MutableState<Boolean>,
    onPlayerReadyState: MutableState<(ExoPlayer) -> Unit>
) {
    // Keyed on the boolean value, so the effect restarts only when it flips; setting the same
    // value again does not call play again.
    LaunchedEffect(playWhenReadyState.value) {
        if (playWhenReadyState.value) {
            player.play()
            // 调用播放器准备就绪回调
            onPlayerReadyState.value(player)
        } else {
            player.pause()
        }
    }
}
