/*
 * Emits one image labeled 播放, loaded through L0.d_2.a from a resource id, unless the flag check
 * returns early after calling e().
 */
package app.feed.actions

import V.j_2
import z.U_2

/**
 * 播放按钮内容
 */
internal object PlayButtonContent : (U_2, j_2, Int) -> Unit {
    override fun invoke(buttonScope: U_2, composer: j_2, p2: Int) {
        val currentComposer = composer
        if ((p2 and 0x51) == 16 && currentComposer.z()) {
            currentComposer.e()
            return
        }
        u.V_2.a(
            L0.d_2.a(2131231884, currentComposer, 0),
            "播放",
            null, null, null, 0.0f, null, currentComposer, 56, 124
        )
    }
}
