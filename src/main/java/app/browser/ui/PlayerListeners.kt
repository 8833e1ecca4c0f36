package app.browser.ui

import androidx.compose.ui.geometry.Offset
import androidx.media3.exoplayer.ExoPlayer

/** Told when a short's player shows its first frame. */
fun interface PlayerReadyListener {
    fun onPlayerReady(player: ExoPlayer)
}

/** Told of a double tap on a short, with its place on the video. */
fun interface DoubleTapListener {
    fun onDoubleTap(player: ExoPlayer, offset: Offset)
}
