package app.browser.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProxyShortsListContent implements Function2 {
    public final String url;
    public final String title;
    public final long durationMs;
    public final h0.h_2 modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final int changed;

    public ProxyShortsListContent(String url, String title, long durationMs, h0.h_2 modifier, Function0 onClick, boolean enabled, int changed) {
        this.url = url;
        this.title = title;
        this.durationMs = durationMs;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        V.j_2 composer = (V.j_2) obj;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = D6.g_2.G(this.changed | 1);
        ProxyLineScreens.LineDetailRow(this.url, this.title, this.durationMs, this.modifier, this.onClick, this.enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
