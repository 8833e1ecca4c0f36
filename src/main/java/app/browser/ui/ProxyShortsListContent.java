/*
 * Serves as the restart lambda for the LineDetailRow composable. It keeps the row's url, title,
 * duration, modifier, click callback and enabled flag from the first call and replays them with
 * the composer it is given, so the row can be redrawn on its own.
 */
package app.browser.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProxyShortsListContent implements Function2 {
    public final String url;
    public final String title;
    public final long durationMs;
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final int changed;

    public ProxyShortsListContent(String url, String title, long durationMs, Modifier modifier, Function0 onClick, boolean enabled, int changed) {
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
        Composer composer = (Composer) obj;
        ((Integer) changedArg).intValue();
        // Setting bit 0 of the saved flags before updateChangedFlags makes the replay count as
        // forced, so the row recomposes even when none of its arguments changed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ProxyLineScreens.LineDetailRow(this.url, this.title, this.durationMs, this.modifier, this.onClick, this.enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
