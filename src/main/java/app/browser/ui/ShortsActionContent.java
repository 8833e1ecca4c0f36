/*
 * Restart lambda for ProxyRoutePanel that replays its modifier, retry callback and extra flags
 * value with the composer it receives.
 */
package app.browser.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShortsActionContent implements Function2 {
    public final h0.h_2 modifier;
    public final Function0 onRetry;
    public final int changed;
    public final int flags;

    public ShortsActionContent(h0.h_2 modifier, Function0 onRetry, int changed, int flags) {
        this.modifier = modifier;
        this.onRetry = onRetry;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        V.j_2 composer = (V.j_2) obj;
        ((Integer) changedArg).intValue();
        // The passed int is not used; the saved changed value with bit 0 set goes through
        // D6.g_2.G, and the result is passed on alongside the untouched flags.
        int updateChangedFlags = D6.g_2.G(this.changed | 1);
        ProxyRouteScreen.ProxyRoutePanel(this.modifier, this.onRetry, composer, updateChangedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
