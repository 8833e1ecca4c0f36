/*
 * Holds the arguments for one of two screen calls and replays them each time g is invoked. Variant
 * 0 passes a modifier, an IndexGroup and two callbacks to IndexScreens.renderGroupPanel. Any other
 * variant passes a modifier, a DesktopIconItem, a string and a callback to
 * DesktopIconScreenKt.DesktopIconItemView. Because layout, theme and callback are untyped, each is
 * cast back according to the variant, so the constructor caller must supply objects that match
 * that variant or g throws ClassCastException.
 */
package app.home.flow;

import app.desktopicon.DesktopIconScreenKt;

import com.daldaro.browser.data.IndexGroup;
import com.daldaro.browser.ui.settings.icon.DesktopIconItem;

public final class DesktopIconBinder implements R6.p_2 {
    public final int variant;
    public final D6.c_2 callback;
    public final h0.h_2 config;
    public final int flags;
    public final Object layout;
    public final Object theme;

    public DesktopIconBinder(h0.h_2 modifier, Object obj, Object obj2, D6.c_2 function, int i4, int i5) {
        this.variant = i5;
        this.config = modifier;
        this.layout = obj;
        this.theme = obj2;
        this.callback = function;
        this.flags = i4;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        V.j_2 composer = (V.j_2) obj;
        switch (this.variant) {
            case 0:
                h0.h_2 modifier = this.config;
                IndexGroup indexGroup = (IndexGroup) this.layout;
                R6.l_2 function1 = (R6.l_2) this.theme;
                // The stored flags get their lowest bit set before the call to D6.g_2.G; for
                // example, 6 becomes 7 and 7 stays 7.
                int i5 = this.flags | 1;
                int changed = D6.g_2.G(i5);
                IndexScreens.renderGroupPanel(modifier, indexGroup, function1, (R6.l_2) this.callback, composer, changed);
                break;
            default:
                h0.h_2 modifier2 = this.config;
                DesktopIconItem desktopIconItem = (DesktopIconItem) this.layout;
                String str = (String) this.theme;
                // In this branch the callback must be an R6.a_2, while variant 0 casts the same
                // field to R6.l_2.
                R6.a_2 function0 = (R6.a_2) this.callback;
                int i6 = this.flags | 1;
                int changed2 = D6.g_2.G(i6);
                DesktopIconScreenKt.DesktopIconItemView(modifier2, desktopIconItem, str, function0, composer, changed2);
                break;
        }
        return D6.t_2.a;
    }
}
