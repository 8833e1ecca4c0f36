/*
 * Replays the LikeButton call with the captured visibility flag, title and click callback each
 * time it is invoked with a composer.
 */
package app.browser.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShortsBarContent implements Function2 {
    public final boolean isVisible;
    public final String title;
    public final Function1 onClick;
    public final int changed;

    public ShortsBarContent(boolean isVisible, String title, Function1 onClick, int changed) {
        this.isVisible = isVisible;
        this.title = title;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        V.j_2 composer = (V.j_2) obj;
        ((Integer) changedArg).intValue();
        // Flags come from the saved changed value with bit 0 set, passed through D6.g_2.G; the
        // second argument is unboxed but otherwise ignored.
        int updateChangedFlags = D6.g_2.G(this.changed | 1);
        TikTokVerticalVideoPagerKt.LikeButton(this.isVisible, this.title, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
