/*
 * Restart lambda that redraws LockSettingsKt.SectionTitle with the stored label. Compose calls it
 * with a Composer and an int that is unboxed and then not used.
 */
package app.lockscreen;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class LabelAction implements Function2 {
    public LabelAction(String str, int i) {
        this.label = str;
        this.flags = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // ORing in 1 sets the lowest changed-flag bit, which Compose reads as a forced call, so
        // the title is re-run rather than skipped.
        LockSettingsKt.SectionTitle(this.label, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    public final String label;
    public final int flags;
}
