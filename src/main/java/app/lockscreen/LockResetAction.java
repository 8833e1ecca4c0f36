package app.lockscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

/**
 * Resets the same two UI flags as LockEnableAction, with lockFlag set to false and tipFlag to
 * true, and then runs the next callback. Nothing is saved to preferences, so the change lasts only
 * as long as these state holders do.
 */
public final class LockResetAction implements Function0 {
    public final MutableState lockFlag;
    public final MutableState tipFlag;
    public final Function0 next;

    public LockResetAction(MutableState mutableState, MutableState mutableState2, Function0 function0) {
        this.lockFlag = mutableState;
        this.tipFlag = mutableState2;
        this.next = function0;
    }

    @Override
    public Object invoke() {
        Boolean disabled = Boolean.FALSE;
        this.lockFlag.setValue(disabled);
        Boolean enabled = Boolean.TRUE;
        this.tipFlag.setValue(enabled);
        // The callback runs last, so it already sees both updated flags.
        this.next.invoke();
        return Unit.INSTANCE;
    }
}
