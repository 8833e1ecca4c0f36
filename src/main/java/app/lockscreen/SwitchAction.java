package app.lockscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Does nothing for any kind: both branches return Unit, so invoking it has no effect beyond
 * filling a Function0 slot.
 */
public final class SwitchAction implements Function0 {
    public SwitchAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    public final int kind;
}
