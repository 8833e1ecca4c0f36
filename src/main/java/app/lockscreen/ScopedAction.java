/*
 * Restart lambda that redraws LockSettingsKt.ConfirmDialog. It keeps every argument of the
 * original call: the modifier, four strings, a confirm callback, a cancel callback and two int
 * flag words. When Compose invokes it with a Composer, it re-issues that call and ignores the int
 * argument.
 */
package app.lockscreen;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ScopedAction implements Function2 {
    public ScopedAction(Modifier composeModifier, String str, String str2, String str3, String str4, Function0 function0, Function0 function02, int i, int i2) {
        this.scope = composeModifier;
        this.title = str;
        this.subtitle = str2;
        this.summary = str3;
        this.hint = str4;
        this.onConfirm = function0;
        this.onCancel = function02;
        this.flags = i;
        this.extra = i2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Only flags gets its lowest bit forced, so flags 6 becomes 7 before updateChangedFlags,
        // while extra is passed on exactly as stored.
        LockSettingsKt.ConfirmDialog(this.scope, this.title, this.subtitle, this.summary, this.hint, this.onConfirm, this.onCancel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extra);
        return Unit.INSTANCE;
    }

    public final Modifier scope;
    public final String title;
    public final String subtitle;
    public final String summary;
    public final String hint;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final int flags;
    public final int extra;
}
