/*
 * Restart callback for EmptyState, which needs nothing but the mask. In this call the normalized
 * flags come before the Composer, the reverse of the other restart callbacks.
 */
package app.ui.gossip;

import core.ComposerKt;
import core.Unit;

import functions.Function2;

import runtime.Composer;

import com.daldaro.browser.ui.gossip.list.GossipListComposablesKt;

public final class GossipListPreviewContent implements Function2 {
    public final int changed;

    public GossipListPreviewContent(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A changed value of 0 becomes 1 before it is normalized.
        GossipListComposablesKt.EmptyState(ComposerKt.updateChangedFlags(this.changed | 1), composer);
        return Unit.INSTANCE;
    }
}
