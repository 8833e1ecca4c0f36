/*
 * Flips the captured mute flag and hands the result to a MuteChangeAction; because the captured
 * flag never changes, every call sends the same value, so built with true it always applies false.
 */
package app.browser.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MuteToggleAction implements Function0 {
    public final MuteChangeAction muteState;
    public final boolean muted;

    public MuteToggleAction(MuteChangeAction muteState, boolean muted) {
        this.muteState = muteState;
        this.muted = muted;
    }

    @Override
    public final Object invoke() {
        Boolean newMutedState = !this.muted;
        this.muteState.invoke(newMutedState);
        return Unit.INSTANCE;
    }
}
