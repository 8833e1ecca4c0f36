/*
 * Mirror of ScrollOffsetAfter for positive j: it subtracts spacing where that class adds it,
 * giving a horizontal offset with vertical 0.
 */
package app.browser.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class ScrollOffsetBelow implements Function1 {
    public final w.n_2 pagerState;
    public final float spacing;
    public final int pageCount;
    public final int currentPage;

    public ScrollOffsetBelow(w.n_2 pagerState, float spacing, int pageCount, int currentPage) {
        this.pagerState = pagerState;
        this.spacing = spacing;
        this.pageCount = pageCount;
        this.currentPage = currentPage;
    }

    @Override
    public final Object invoke(Object obj) {
        b1.b_2 offsetScope = (b1.b_2) obj;
        Intrinsics.checkNotNullParameter(offsetScope, "$this$offset");
        w.n_2 pagerState = this.pagerState;
        float floatValue = pagerState.j.r();
        int i = this.pageCount;
        float f = i;
        float spacing = this.spacing;
        V.X0_2 floatState = pagerState.j;
        int page = this.currentPage;
        // Up to spacing × pageCount the result is j/pageCount times the pages after currentPage
        // minus spacing; beyond that it is j - spacing × (currentPage + 1). With spacing 10, 4
        // pages and page 1, j = 20 gives 5 × 3 - 10 = 5, while j = 60 gives 60 - 20 = 40.
        int roundToInt = floatValue <= spacing * f ? MathKt.roundToInt((floatState.r() / f) * (i - page) + (-spacing)) : MathKt.roundToInt(floatState.r() + (-spacing) * (page + 1));
        long IntOffset = G0.p_2.a(roundToInt, 0);
        return new b1.h_2(IntOffset);
    }
}
