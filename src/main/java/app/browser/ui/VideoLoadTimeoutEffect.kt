/*
 * Watches a player that is still preparing and reports a timeout error at most once. It shares
 * readyState and timedOutState with other code: a true readyState ends the wait, and a true
 * timedOutState blocks any further report.
 */
package app.browser.ui

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 视频加载超时效果
 * @param player ExoPlayer实例
 * @param onError 错误回调
 * @param readyState 准备状态
 * @param timedOutState 超时状态
 */
suspend fun CoroutineScope.VideoLoadTimeoutEffect(
    player: ExoPlayer,
    onError: (PlaybackException) -> Unit,
    readyState: MutableState<Boolean>,
    timedOutState: MutableState<Boolean>
) {
    // The whole wait is capped at 15 seconds; withTimeoutOrNull returns null only when that cap
    // expires.
    withTimeoutOrNull(15_000L) {
        // Polling once per second gives roughly 15 checks before the cap is reached.
        while (isActive && !readyState.value) {
            if (timedOutState.value) break
            // A player that falls back to idle without playing is reported as a timeout at once,
            // without waiting for the full 15 seconds.
            if (player.playbackState == Player.STATE_IDLE && !player.isPlaying) {
                if (!timedOutState.value) {
                    timedOutState.value = true
                    onError(
                        PlaybackException(
                            "视频加载超时",
                            null,
                            PlaybackException.ERROR_CODE_TIMEOUT
                        )
                    )
                }
                break
            }
            delay(1000)
        }
    } ?:run {
        // Reached only on the 15-second cap; the guard skips reporting if the player became ready
        // or another path already set timedOutState.
        if (!readyState.value && !timedOutState.value) {
            timedOutState.value = true
            onError(
                PlaybackException(
                    "视频加载超时",
                    null,
                    PlaybackException.ERROR_CODE_TIMEOUT
                )
            )
        }
    }
}
