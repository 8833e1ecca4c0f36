package app.browser.ui

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

/**
 * 视频开始延迟效果
 * @param player ExoPlayer实例
 * @param readyState 准备状态
 * @param timedOutState 超时状态
 */
suspend fun VideoStartDelayEffect(
    player: ExoPlayer,
    readyState: MutableState<Boolean>,
    timedOutState: MutableState<Boolean>
) {
    delay(500)
    if (!readyState.value) {
        timedOutState.value = true
        player.seekTo(0)
        player.play()
    }
}
