package app.lockscreen;

import D6.Unit;
import R6.Function1;
import R6.Function2;
import V.Composer;

public final class ModeAction implements Function2 {
    public ModeAction(boolean z, Function1 function1, int i) {
        this.enabled = z;
        this.callback = function1;
        this.flags = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        LockSettingsKt.PasswordSwitchRow(this.enabled, this.callback, (Composer) obj, D6.g_2.G(this.flags | 1));
        return Unit.INSTANCE;
    }

    public final boolean enabled;
    public final Function1 callback;
    public final int flags;
}
