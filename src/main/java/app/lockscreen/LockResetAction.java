package app.lockscreen;

import D6.Unit;
import R6.Function0;
import V.MutableState;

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
        this.next.invoke();
        return Unit.INSTANCE;
    }
}
