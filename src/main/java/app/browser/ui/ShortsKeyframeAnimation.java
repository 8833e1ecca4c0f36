/*
 * Fills a keyframes spec so the value passes through 24, the captured targetOffset, 26 and finally
 * 32, each wrapped as b1.e_2.
 */
package app.browser.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShortsKeyframeAnimation implements Function1 {
    public final float targetOffset;

    public ShortsKeyframeAnimation(float targetOffset) {
        this.targetOffset = targetOffset;
    }

    @Override
    public final Object invoke(Object obj) {
        t.T_2.b_2 keyframesSpecConfig = (t.T_2.b_2) obj;
        Intrinsics.checkNotNullParameter(keyframesSpecConfig, "$this$keyframes");
        // 400 ms in total, with keyframes at 50, 190, 330 and 400 ms
        keyframesSpecConfig.a = 400;
        keyframesSpecConfig.a(new b1.e_2(24), 50);
        keyframesSpecConfig.a(new b1.e_2(this.targetOffset), 190);
        keyframesSpecConfig.a(new b1.e_2(26), 330);
        // Only the final keyframe gets t.C_2.c assigned to its field b; the earlier keyframes are
        // left without it.
        keyframesSpecConfig.a(new b1.e_2(32), 400).b = t.C_2.c;
        return Unit.INSTANCE;
    }
}
