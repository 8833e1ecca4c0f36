/*
 * Offset lambda that derives a horizontal position from the pager's j value and the anchor state,
 * with the vertical offset fixed at 0.
 */
package app.browser.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class ScrollOffsetAnchored implements Function1 {
    public final w.n_2 pagerState;
    public final float spacing;
    public final int pageCount;
    public final float extraOffset;
    public final V.i0_2 anchorOffset;

    public ScrollOffsetAnchored(w.n_2 pagerState, float spacing, int pageCount, float extraOffset, V.i0_2 anchorOffset) {
        this.pagerState = pagerState;
        this.spacing = spacing;
        this.pageCount = pageCount;
        this.extraOffset = extraOffset;
        this.anchorOffset = anchorOffset;
    }

    @Override
    public final Object invoke(Object obj) {
        b1.b_2 offsetScope = (b1.b_2) obj;
        Intrinsics.checkNotNullParameter(offsetScope, "$this$offset");
        w.n_2 pagerState = this.pagerState;
        float floatValue = pagerState.j.r();
        float f = this.spacing * this.pageCount;
        V.i0_2 anchorFloatState = this.anchorOffset;
        V.X0_2 floatState = pagerState.j;
        float extraOffset = this.extraOffset;
        // Up to spacing × pageCount the result is j/pageCount minus the anchor; beyond that it is
        // j minus the anchor minus extraOffset. With spacing 10, 4 pages, anchor 5 and extraOffset
        // 3, j = 20 gives 5 - 5 = 0, while j = 60 gives 60 - 5 - 3 = 52.
        int roundToInt = floatValue <= f ? MathKt.roundToInt(floatState.r() / this.pageCount + (-anchorFloatState.r())) : MathKt.roundToInt((-anchorFloatState.r()) - extraOffset + floatState.r());
        long IntOffset = G0.p_2.a(roundToInt, 0);
        return new b1.h_2(IntOffset);
    }
}
