/*
 * Sets released to true and playing to false before calling a() on the player, then runs the
 * onRelease callback read from its state holder at that moment.
 */
package app.feed.actions

import V.L_2
import V.m0_2
import androidx.media3.exoplayer.ExoPlayer

// ══════════════════════════════════════════════════════════════
// Effect helpers
// ══════════════════════════════════════════════════════════════

/** 播放器释放副作用 */
internal class PlayerReleaseEffect(
    private val player: ExoPlayer,
    private val released: m0_2<Boolean>,
    private val playing: m0_2<Boolean>,
    private val onRelease: m0_2<() -> Unit>
) : L_2 {
    override fun a() {
        released.value = true
        playing.value = false
        player.a()
        onRelease.value.invoke()
    }
}
