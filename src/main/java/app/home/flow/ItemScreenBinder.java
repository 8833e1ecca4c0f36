/*
 * Replays one of two stored screen calls on each g call, chosen by the variant passed to the
 * constructor. Variant 0 passes a modifier, an IndexItem and a callback to
 * IndexScreens.renderItemBanner. Any other variant passes a modifier, a LockSettingData and a
 * LockSettingHandler to LockSettingsKt.LockGuideDialog. layout and theme are cast back according
 * to the variant.
 */
package app.home.flow;

import app.lockscreen.LockSettingData;
import app.lockscreen.LockSettingHandler;
import app.lockscreen.LockSettingsKt;

import com.daldaro.browser.data.IndexItem;

public final class ItemScreenBinder implements R6.p_2 {
    public final int variant;
    public final h0.h_2 config;
    public final int flags;
    public final Object layout;
    public final D6.c_2 theme;

    public ItemScreenBinder(h0.h_2 modifier, Object obj, D6.c_2 function, int i4, int i5) {
        // Any value other than 0 selects the lock-guide branch, so the caller must pair that value
        // with a LockSettingData and a LockSettingHandler.
        this.variant = i5;
        this.config = modifier;
        this.layout = obj;
        this.theme = function;
        this.flags = i4;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        V.j_2 composer = (V.j_2) obj;
        switch (this.variant) {
            case 0:
                h0.h_2 modifier = this.config;
                IndexItem indexItem = (IndexItem) this.layout;
                R6.l_2 function1 = (R6.l_2) this.theme;
                // flags gets its lowest bit set before D6.g_2.G; for example, 4 becomes 5.
                int i5 = this.flags | 1;
                int changed = D6.g_2.G(i5);
                IndexScreens.renderItemBanner(modifier, indexItem, function1, composer, changed);
                break;
            default:
                h0.h_2 modifier2 = this.config;
                LockSettingData lockSettingData = (LockSettingData) this.layout;
                LockSettingHandler lockSettingHandler = (LockSettingHandler) this.theme;
                int i6 = this.flags | 1;
                int changed2 = D6.g_2.G(i6);
                LockSettingsKt.LockGuideDialog(modifier2, lockSettingData, lockSettingHandler, composer, changed2);
                break;
        }
        return D6.t_2.a;
    }
}
