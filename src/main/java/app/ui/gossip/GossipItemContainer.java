/*
 * Restart callback that recomposes GossipItem with the captured modifier, item and click handler.
 * It takes a Composer and an Integer whose value is unboxed and then ignored.
 */
package app.ui.gossip;

import core.ComposerKt;
import core.Unit;

import functions.Function2;

import runtime.Composer;

import ui.ComposeModifier;

import com.daldaro.browser.data.GossipData;
import com.daldaro.browser.ui.gossip.list.GossipListComposablesKt;

public final class GossipItemContainer implements Function2 {
    public final ComposeModifier modifier;
    public final GossipData item;
    public final Function2 onItemClick;
    public final int changed;

    public GossipItemContainer(ComposeModifier modifier, GossipData item, Function2 onItemClick, int changed) {
        this.modifier = modifier;
        this.item = item;
        this.onItemClick = onItemClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the captured mask is forced on before it is normalized; for example, a changed
        // value of 4 becomes 5 before updateChangedFlags.
        int flags = ComposerKt.updateChangedFlags(this.changed | 1);
        GossipListComposablesKt.GossipItem(this.modifier, this.item, this.onItemClick, composer, flags);
        return Unit.INSTANCE;
    }
}
