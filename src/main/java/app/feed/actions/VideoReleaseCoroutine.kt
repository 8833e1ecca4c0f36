/*
 * Passes the player to the callback held in playerCallback, but only while videoHasError is true;
 * otherwise it does nothing.
 */
package app.feed.actions

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

private suspend fun videoRelease(
    exoPlayer: ExoPlayer,
    videoHasError: MutableState<Boolean>,
    playerCallback: MutableState<(ExoPlayer) -> Unit>
) {
    if (videoHasError.value) {
        playerCallback.value(exoPlayer)
    }
}
