package app.lockscreen;

import D6.Unit;
import R6.Function2;
import V.Composer;

public final class LabelAction implements Function2 {
    public LabelAction(String str, int i) {
        this.label = str;
        this.flags = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        LockSettingsKt.SectionTitle(this.label, (Composer) obj, D6.g_2.G(this.flags | 1));
        return Unit.INSTANCE;
    }

    public final String label;
    public final int flags;
}
