/*
 * Restart callback that recomposes GossipCoverItem with the captured modifier, item, click
 * callback and visibility callback, keeping that argument order. The Integer argument is unboxed
 * and discarded.
 */
package app.ui.gossip;

import core.ComposerKt;
import core.Unit;

import functions.Function1Callback;
import functions.Function2;

import runtime.Composer;

import ui.ComposeModifier;

import com.daldaro.browser.data.GossipData;
import com.daldaro.browser.ui.gossip.list.GossipListComposablesKt;

public final class GossipItemContent implements Function2 {
    public final ComposeModifier modifier;
    public final GossipData item;
    public final Function1Callback onClick;
    public final Function1Callback onVisible;
    public final int changed;

    public GossipItemContent(ComposeModifier modifier, GossipData item, Function1Callback onClick, Function1Callback onVisible, int changed) {
        this.modifier = modifier;
        this.item = item;
        this.onClick = onClick;
        this.onVisible = onVisible;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the stored mask before normalizing, so 6 stays 6 and 2 becomes 3.
        int flags = ComposerKt.updateChangedFlags(this.changed | 1);
        GossipListComposablesKt.GossipCoverItem(this.modifier, this.item, this.onClick, this.onVisible, composer, flags);
        return Unit.INSTANCE;
    }
}
