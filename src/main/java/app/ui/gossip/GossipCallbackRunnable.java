/*
 * Zero-argument callback with two behaviours: variant 0 passes the captured GossipData to a
 * Function1Callback, and any other variant sets the first MutableState to false and the second to
 * true.
 */
package app.ui.gossip;

import core.Unit;

import functions.Function0;
import functions.Function1Callback;

import runtime.MutableState;

import com.daldaro.browser.data.GossipData;

public final class GossipCallbackRunnable implements Function0 {
    public final int variant;
    public final Object primary;
    public final Object secondary;

    public GossipCallbackRunnable(Object primary, int variant, Object secondary) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function1Callback) this.primary).invoke((GossipData) this.secondary);
                return Unit.INSTANCE;
            default:
                ((MutableState) this.primary).setValue(Boolean.FALSE);
                ((MutableState) this.secondary).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
