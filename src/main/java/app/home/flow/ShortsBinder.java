/*
 * Replays one of two stored screen calls on each g call, chosen by the variant passed to the
 * constructor. Variant 0 passes a modifier, an IndexGroup and two callbacks to
 * IndexScreens.renderGroupSection. Any other variant passes a ShortsViewModel, a
 * HotShortsViewModel and the same two callback slots to ShortsScreenKt.ShortsScreen. The untyped
 * viewModel and hotShorts fields are cast back according to the variant.
 */
package app.home.flow;

import com.daldaro.browser.data.IndexGroup;
import com.daldaro.browser.ui.shorts.ShortsViewModel;
import com.daldaro.browser.ui.shorts.hot.HotShortsViewModel;
import shorts.screen.ShortsScreenKt;

public final class ShortsBinder implements R6.p_2 {
    public final int variant;
    public final int flags;
    public final Object hotShorts;
    public final R6.l_2 onA;
    public final R6.l_2 onB;
    public final Object viewModel;

    public ShortsBinder(Object obj, Object obj2, R6.l_2 function1, R6.l_2 function12, int i4, int i5) {
        // The variant comes from the last argument. A value of 0 means obj and obj2 must be a
        // modifier and an IndexGroup, and any other value means a ShortsViewModel and a
        // HotShortsViewModel.
        this.variant = i5;
        this.viewModel = obj;
        this.hotShorts = obj2;
        this.onA = function1;
        this.onB = function12;
        this.flags = i4;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        V.j_2 composer = (V.j_2) obj;
        switch (this.variant) {
            case 0:
                h0.h_2 modifier = (h0.h_2) this.viewModel;
                IndexGroup indexGroup = (IndexGroup) this.hotShorts;
                R6.l_2 function1 = this.onA;
                R6.l_2 function12 = this.onB;
                int i5 = this.flags | 1;
                int changed = D6.g_2.G(i5);
                IndexScreens.renderGroupSection(modifier, indexGroup, function1, function12, composer, changed);
                break;
            default:
                ShortsViewModel shortsViewModel = (ShortsViewModel) this.viewModel;
                HotShortsViewModel hotShortsViewModel = (HotShortsViewModel) this.hotShorts;
                R6.l_2 function13 = this.onA;
                R6.l_2 function14 = this.onB;
                // flags gets its lowest bit set before D6.g_2.G; for example, 0 becomes 1.
                int i6 = this.flags | 1;
                int changed2 = D6.g_2.G(i6);
                ShortsScreenKt.ShortsScreen(shortsViewModel, hotShortsViewModel, function13, function14, composer, changed2);
                break;
        }
        return D6.t_2.a;
    }
}
