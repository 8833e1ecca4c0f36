/*
 * Replays one of two stored screen calls each time g runs, and the constructor that was used fixes
 * the variant. The constructor taking an IndexGroup sets variant 0, which calls
 * IndexScreens.renderGroupCard. The constructor taking an R6.a_2 and a DesktopIconViewModel sets
 * variant 1, which calls DesktopIconScreenKt.DesktopIconScreen. The untyped layout and theme
 * fields are cast back according to the variant.
 */
package app.home.flow;

import app.desktopicon.DesktopIconScreenKt;
import app.desktopicon.DesktopIconViewModel;

import com.daldaro.browser.data.IndexGroup;

public final class GroupBinder implements R6.p_2 {
    public final int variant;
    public final int config;
    public final Object layout;
    public final h0.h_2 style;
    public final Object theme;

    public GroupBinder(R6.a_2 function0, h0.h_2 modifier, DesktopIconViewModel desktopIconViewModel, int i4) {
        // Variant 1 is handled by the default branch of g.
        this.variant = 1;
        this.layout = function0;
        this.style = modifier;
        this.theme = desktopIconViewModel;
        this.config = i4;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        V.j_2 composer = (V.j_2) obj;
        switch (this.variant) {
            case 0:
                IndexGroup indexGroup = (IndexGroup) this.layout;
                h0.h_2 modifier = this.style;
                R6.l_2 function1 = (R6.l_2) this.theme;
                // config gets its lowest bit set before D6.g_2.G, so for example 4 becomes 5.
                int i5 = this.config | 1;
                int changed = D6.g_2.G(i5);
                IndexScreens.renderGroupCard(modifier, indexGroup, function1, composer, changed);
                break;
            default:
                R6.a_2 function0 = (R6.a_2) this.layout;
                h0.h_2 modifier2 = this.style;
                DesktopIconViewModel desktopIconViewModel = (DesktopIconViewModel) this.theme;
                int i6 = this.config | 1;
                int changed2 = D6.g_2.G(i6);
                // Unlike variant 0, this call takes the callback first and the modifier second,
                // which matches the order of the constructor arguments.
                DesktopIconScreenKt.DesktopIconScreen(function0, modifier2, desktopIconViewModel, composer, changed2);
                break;
        }
        return D6.t_2.a;
    }

    public GroupBinder(h0.h_2 modifier, IndexGroup indexGroup, R6.l_2 function1, int i4) {
        this.variant = 0;
        this.style = modifier;
        this.layout = indexGroup;
        this.theme = function1;
        this.config = i4;
    }
}
