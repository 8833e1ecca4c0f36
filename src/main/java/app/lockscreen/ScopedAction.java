package app.lockscreen;

import D6.Unit;
import R6.Function0;
import R6.Function2;
import V.Composer;

public final class ScopedAction implements Function2 {
    public ScopedAction(h0.h_2 composeModifier, String str, String str2, String str3, String str4, Function0 function0, Function0 function02, int i, int i2) {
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
        LockSettingsKt.ConfirmDialog(this.scope, this.title, this.subtitle, this.summary, this.hint, this.onConfirm, this.onCancel, (Composer) obj, D6.g_2.G(this.flags | 1), this.extra);
        return Unit.INSTANCE;
    }

    public final h0.h_2 scope;
    public final String title;
    public final String subtitle;
    public final String summary;
    public final String hint;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final int flags;
    public final int extra;
}
