/*
 * Emits a single box sized 12f through f_2.k and filled with o0.u_2.e in shape G.f_2.a, after the
 * same flag check that PlayButtonContent and ProgressOverlay use.
 */
package app.feed.actions

import S.n2_2
import V.j_2

/**
 * 手柄：固定尺寸的色块
 */
object SpacerContent : (n2_2, j_2, Int) -> Unit {
    override fun invoke(boxScope: n2_2, composer: j_2, p2: Int) {
        val currentComposer = composer
        if ((p2 and 0x51) == 16 && currentComposer.z()) {
            currentComposer.e()
            return
        }
        z.f_2.a(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.f_2.k(h0.h_2.a_2.a, 12f),
                o0.u_2.e,
                G.f_2.a
            ),
            currentComposer,
            0
        )
    }
}
