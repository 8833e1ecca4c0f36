/*
 * Restart lambda that redraws LockSettingsKt.SettingsEntry with the stored kind, text, click
 * callback and enabled state. When Compose invokes it with a Composer, it repeats that call, and
 * the int argument is unboxed but not used.
 */
package app.lockscreen;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class TextAction implements Function2 {
    public TextAction(int i, String str, Function0 function0, boolean z, int i2, int i3) {
        this.kind = i;
        this.text = str;
        this.callback = function0;
        this.enabled = z;
        this.flags = i2;
        this.extra = i3;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The lowest bit of flags is set, so flags 2 becomes 3 before updateChangedFlags; extra is
        // forwarded unchanged.
        LockSettingsKt.SettingsEntry(this.kind, this.text, this.callback, this.enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extra);
        return Unit.INSTANCE;
    }

    public final int kind;
    public final String text;
    public final Function0 callback;
    public final boolean enabled;
    public final int flags;
    public final int extra;
}
