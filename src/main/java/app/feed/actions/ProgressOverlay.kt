/*
 * Draws a 4f-tall progress track as three layers inside one box node: a translucent background at
 * full width, a buffered layer and a played layer. The buffered and played widths are fractions of
 * the duration. Durations and positions are read from the long state holders through b(), and the
 * dragging flag decides whether the played width follows dragFraction instead of the playback
 * position.
 */
package app.feed.actions

import S.n2_2
import V.K0_2
import V.i0_2
import V.j_2
import V.k0_2
import V.m0_2

/**
 * 进度条轨道：底色、缓冲进度与播放进度叠加
 */
internal class ProgressOverlay(
    private val durationMs: k0_2,
    private val bufferedMs: k0_2,
    private val isDragging: m0_2<Boolean>,
    private val dragFraction: i0_2,
    private val positionMs: k0_2
) : (n2_2, j_2, Int) -> Unit {

    override fun invoke(boxScope: n2_2, composer: j_2, p2: Int) {
        val currentComposer = composer
        if ((p2 and 0x51) == 16 && currentComposer.z()) {
            currentComposer.e()
            return
        }

        // The same base modifier, height and shape feed all three layers, so the layers differ
        // only in width fraction and color.
        val modifier = h0.h_2.a_2.a
        val trackHeight = 4f
        val trackColor = o0.u_2.c
        val shape = o0.N_2.a
        // The background takes width fraction 1.0, and its color comes from o0.u_2.b applied to
        // 0.6f and trackColor.
        val trackBgModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.f_2.d(
                androidx.compose.foundation.layout.f_2.c(modifier, 1.0f),
                trackHeight
            ),
            o0.u_2.b(0.6f, trackColor),
            shape
        )

        // 展开的 Box 布局节点：创建或复用节点并写入测量策略、局部值、组合键与修饰符
        val measurePolicy = z.f_2.e(h0.b_2.a_2.a, false)
        val compositeKeyHash = currentComposer.B()
        val localMap = currentComposer.q()
        val materializedModifier = h0.g_2.c(currentComposer, trackBgModifier)
        val nodeFactory = G0.e_2.a_2.b_4
        if (currentComposer.G() == null) {
            K0_2.b()
        }
        currentComposer.y()
        // p() picks between J(nodeFactory) and r() before the measure policy, local map, key hash
        // and modifier are written.
        if (currentComposer.p()) {
            currentComposer.J(nodeFactory)
        } else {
            currentComposer.r()
        }
        D6.g_2.z(G0.e_2.a_2.f, currentComposer, measurePolicy)
        D6.g_2.z(G0.e_2.a_2.e_4, currentComposer, localMap)
        val setCompositeKeyHash = G0.e_2.a_2.g
        if (currentComposer.p() || currentComposer.g() != compositeKeyHash) {
            N2.g_2.d(compositeKeyHash, currentComposer, compositeKeyHash, setCompositeKeyHash)
        }
        D6.g_2.z(G0.e_2.a_2.d_4, currentComposer, materializedModifier)

        // 缓冲进度
        val bufferedFraction = if (durationMs.b() > 0L) bufferedMs.b().toFloat() / durationMs.b() else 0.0f
        z.f_2.a(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.f_2.d(
                    androidx.compose.foundation.layout.f_2.c(modifier, bufferedFraction),
                    trackHeight
                ),
                trackColor,
                shape
            ),
            currentComposer,
            0
        )

        // 播放进度：拖动中取拖动位置，否则取当前播放位置
        var playedFraction = 0.0f
        // Dragging takes priority even when the duration is 0; otherwise 15000 of 60000 gives
        // 0.25, and with no duration the layer stays at 0.
        if (isDragging.value) {
            playedFraction = dragFraction.r()
        } else if (durationMs.b() > 0L) {
            playedFraction = positionMs.b().toFloat() / durationMs.b()
        }
        z.f_2.a(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.f_2.d(
                    androidx.compose.foundation.layout.f_2.c(modifier, playedFraction),
                    trackHeight
                ),
                o0.u_2.f,
                shape
            ),
            currentComposer,
            0
        )
        currentComposer.F()
    }
}
