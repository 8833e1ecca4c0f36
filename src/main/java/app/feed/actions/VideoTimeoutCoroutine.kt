/*
 * Checks once per second, for up to 15 s, whether the player sits idle before loading begins, and
 * reports at most one timeout through onError, guarded by the shared timedOut flag.
 */
package app.feed.actions

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull

private suspend fun CoroutineScope.videoTimeout(
    exoPlayer: ExoPlayer, onError: (PlaybackException) -> Unit,
    videoIsLoading: MutableState<Boolean>, timedOut: MutableState<Boolean>
) {
    // The result is null only when 15 s run out; a break returns early with a non-null value.
    val timeoutJob = withTimeoutOrNull(15_000L) {
        while (isActive && !videoIsLoading.value) {
            if (timedOut.value) break
            if (exoPlayer.playbackState == Player.STATE_IDLE && !exoPlayer.isPlaying && !timedOut.value) {
                timedOut.value = true
                onError(PlaybackException("视频加载超时", null, 1003))
                break
            }
            delay(1000)
        }
    }
    // After expiry, reports only if loading still hasn't started and nothing set timedOut.
    if (timeoutJob == null && !videoIsLoading.value && !timedOut.value) {
        timedOut.value = true
        onError(PlaybackException("视频加载超时", null, 1003))
    }
}
