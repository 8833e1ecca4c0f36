/*
 * Suspends on tap detection: a double tap goes to PlayerDoubleTapHandler with the player, 1 and
 * retryTrigger, a single tap to PlayerTapHandler with the loading and error flags and 0.
 */
package app.feed.actions

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.media3.exoplayer.ExoPlayer

private suspend fun PointerInputScope.videoRetry(
    exoPlayer: ExoPlayer, retryTrigger: MutableState<Any?>,
    videoIsLoading: MutableState<Boolean>, videoHasError: MutableState<Boolean>
) {
    detectTapGestures(
        onDoubleTap = PlayerDoubleTapHandler(exoPlayer, 1, retryTrigger),
        onTap = PlayerTapHandler(exoPlayer, videoIsLoading, videoHasError, 0)
    )
}
