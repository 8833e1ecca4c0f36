/*
 * Replays one of two stored screen calls on each g call, and the constructor that was used fixes
 * the variant. The constructor taking an IndexGroup sets variant 0, which calls
 * IndexScreens.renderGroupHeader with a modifier, the group and a callback. The constructor taking
 * a String and a DownloadViewModel sets variant 1, which calls BrowserScreens.renderDownloadEntry.
 * The untyped layout and theme fields are cast back according to the variant.
 */
package app.home.flow;

import app.download.ui.DownloadViewModel;
import app.browser.home.BrowserScreens;

import com.daldaro.browser.data.IndexGroup;

public final class GroupRowBinder implements R6.p_2 {
    public final int variant;
    public final h0.h_2 config;
    public final int flags;
    public final Object layout;
    public final Object theme;

    public GroupRowBinder(String str, h0.h_2 modifier, DownloadViewModel downloadViewModel, int i4) {
        this.variant = 1;
        this.layout = str;
        this.config = modifier;
        this.theme = downloadViewModel;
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
                // flags gets its lowest bit set before D6.g_2.G; for example, 2 becomes 3.
                int i5 = this.flags | 1;
                int changed = D6.g_2.G(i5);
                IndexScreens.renderGroupHeader(modifier, indexGroup, function1, composer, changed);
                break;
            default:
                // Variant 1 casts layout back to the String that the first constructor stored.
                String str = (String) this.layout;
                h0.h_2 modifier2 = this.config;
                DownloadViewModel downloadViewModel = (DownloadViewModel) this.theme;
                int i6 = this.flags | 1;
                int changed2 = D6.g_2.G(i6);
                BrowserScreens.renderDownloadEntry(str, modifier2, downloadViewModel, composer, changed2);
                break;
        }
        return D6.t_2.a;
    }

    public GroupRowBinder(h0.h_2 modifier, IndexGroup indexGroup, R6.l_2 function1, int i4) {
        this.variant = 0;
        this.config = modifier;
        this.layout = indexGroup;
        this.theme = function1;
        this.flags = i4;
    }
}
