/*
 * Passes player callbacks into state holders that the UI reads. Both error callbacks mark loading
 * and forward the error to onError. Size and first-frame events set videoReady and hide the
 * placeholder. Playing and state changes update isPlaying, ended and the stored position.
 */
package app.feed.actions

import V.k0_2
import V.m0_2
import Y1.I_2
import Y1.u_2
import Y1.w_2
import androidx.media3.exoplayer.d_2
import app.logging.AppLogger

/**
 * 播放器事件监听器
 */
internal class PlayerEventListener(
    private val onError: (u_2?) -> Unit,
    private val loading: m0_2<Boolean>,
    private val videoSize: m0_2<I_2>,
    private val videoReady: m0_2<Boolean>,
    private val placeholderVisible: m0_2<Boolean>,
    private val onPlayingChanged: m0_2<(Boolean) -> Unit>,
    private val isPlaying: m0_2<Boolean>,
    private val ended: m0_2<Boolean>,
    private val player: d_2,
    private val positionState: k0_2
) : w_2.b_2 {

    override fun K(playbackState: Int) {
        // STATE_READY
        if (playbackState == 3) {
            // Each time the state is 3, the value of player.M() is copied into positionState.
            positionState.t(player.M())
        }
        // STATE_ENDED: only the end of the video marks it ended
        ended.value = playbackState == 4
    }

    override fun b(videoSize: I_2) {
        this.videoSize.value = videoSize
        val w = videoSize.a
        val h = videoSize.b
        AppLogger.log("onVideoSizeChanged: (w:$w, h:$h)")
        // videoReady only ever turns true here, and a zero width or height leaves its previous
        // value; nothing in this class sets it false.
        if (w > 0 && h > 0) {
            videoReady.value = true
        }
    }

    override fun c(error: u_2) {
        markTrue(loading)
        onError(error)
    }

    override fun f0(playing: Boolean) {
        // The callback is read from its state holder on every call, so the latest lambda runs
        // before isPlaying changes.
        onPlayingChanged.value.invoke(playing)
        if (playing) isPlaying.value = true
        else {
            isPlaying.value = false
        }
    }

    override fun q(playerError: u_2?) {
        markTrue(loading)
        onError(playerError)
    }

    override fun s() {
        AppLogger.log("onRenderedFirstFrame")
        placeholderVisible.value = false
        videoReady.value = true
    }
}
