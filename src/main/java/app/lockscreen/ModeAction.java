/*
 * Restart lambda that redraws LockSettingsKt.PasswordSwitchRow with the stored enabled state and
 * toggle callback. Compose supplies the Composer and an int argument that is unboxed and ignored.
 */
package app.lockscreen;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ModeAction implements Function2 {
    public ModeAction(boolean z, Function1 function1, int i) {
        this.enabled = z;
        this.callback = function1;
        this.flags = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The lowest bit is forced on, so flags 0 becomes 1 before updateChangedFlags, and the row
        // re-runs instead of being skipped.
        LockSettingsKt.PasswordSwitchRow(this.enabled, this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    public final boolean enabled;
    public final Function1 callback;
    public final int flags;
}
