/*
 * Replays one of two stored screen calls on each g call. The constructor taking a modifier sets
 * variant 0, which calls IndexScreens.renderGroupList with an IndexGroup and two R6.l_2 callbacks.
 * The constructor taking a HotShortsViewModel sets variant 1, which calls
 * HotShortsScreenKt.HotShortsScreen with an Integer, an R6.a_2 and an R6.l_2. The viewModel, group
 * and callback fields hold different types depending on the variant, and g casts them back to
 * match.
 */
package app.home.flow;

import com.daldaro.browser.data.IndexGroup;
import com.daldaro.browser.ui.shorts.hot.HotShortsViewModel;
import shorts.hot.HotShortsScreenKt;

public final class HotShortsBinder implements R6.p_2 {
    public final int variant;
    public final D6.c_2 callback;
    public final int flags;
    public final Object group;
    public final R6.l_2 onClick;
    public final Object viewModel;

    public HotShortsBinder(HotShortsViewModel hotShortsViewModel, Integer num, R6.a_2 function0, R6.l_2 function1, int i4) {
        this.variant = 1;
        this.viewModel = hotShortsViewModel;
        // In this variant the group field holds an Integer instead of an IndexGroup.
        this.group = num;
        this.callback = function0;
        this.onClick = function1;
        this.flags = i4;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        V.j_2 composer = (V.j_2) obj;
        switch (this.variant) {
            case 0:
                h0.h_2 modifier = (h0.h_2) this.viewModel;
                IndexGroup indexGroup = (IndexGroup) this.group;
                R6.l_2 function1 = this.onClick;
                // The callback is cast to R6.l_2 here but to R6.a_2 in the other branch, matching
                // what each constructor stored.
                R6.l_2 function12 = (R6.l_2) this.callback;
                int i5 = this.flags | 1;
                int changed = D6.g_2.G(i5);
                IndexScreens.renderGroupList(modifier, indexGroup, function1, function12, composer, changed);
                break;
            default:
                HotShortsViewModel hotShortsViewModel = (HotShortsViewModel) this.viewModel;
                Integer num = (Integer) this.group;
                R6.a_2 function0 = (R6.a_2) this.callback;
                R6.l_2 function13 = this.onClick;
                // flags gets its lowest bit set before D6.g_2.G; for example, 2 becomes 3.
                int i6 = this.flags | 1;
                int changed2 = D6.g_2.G(i6);
                HotShortsScreenKt.HotShortsScreen(hotShortsViewModel, num, function0, function13, composer, changed2);
                break;
        }
        return D6.t_2.a;
    }

    public HotShortsBinder(h0.h_2 modifier, IndexGroup indexGroup, R6.l_2 function1, R6.l_2 function12, int i4) {
        this.variant = 0;
        this.viewModel = modifier;
        this.group = indexGroup;
        this.onClick = function1;
        this.callback = function12;
        this.flags = i4;
    }
}
