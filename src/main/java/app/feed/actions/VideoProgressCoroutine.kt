/*
 * Polls the player every 200 ms and copies currentPosition into videoDuration and bufferedPosition
 * into videoBufferedPosition.
 */
package app.feed.actions

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun CoroutineScope.videoProgress(
    exoPlayer: ExoPlayer, videoIsLoading: MutableState<Boolean>,
    videoIsEnded: MutableState<Boolean>, videoIsPaused: MutableState<Boolean>,
    videoDuration: MutableLongState, videoBufferedPosition: MutableLongState) {
    // Exits when the scope is cancelled, videoIsLoading turns false or videoIsEnded turns true;
    // while paused it keeps waking but writes nothing.
    while (isActive && videoIsLoading.value && !videoIsEnded.value) {
        if (!videoIsPaused.value) {
            videoDuration.longValue = exoPlayer.currentPosition
            videoBufferedPosition.longValue = exoPlayer.bufferedPosition
        }
        delay(200)
    }
}
