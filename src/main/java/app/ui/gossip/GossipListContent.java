/*
 * Restart callback that recomposes GossipListScreen with the seven captured values, passed in the
 * same order as the constructor, followed by the Composer and a normalized mask. The Integer
 * argument is unboxed only as a type check and is otherwise unused.
 */
package app.ui.gossip;

import core.ComposerKt;
import core.Unit;

import functions.Function1Callback;
import functions.Function2;

import runtime.Composer;

import ui.ComposeModifier;

import com.daldaro.browser.ui.gossip.list.GossipListComposablesKt;
import com.daldaro.browser.ui.gossip.list.GossipListViewModel;

public final class GossipListContent implements Function2 {
    public final ComposeModifier modifier;
    public final int pageIndex;
    public final String typeName;
    public final String label;
    public final GossipListViewModel viewModel;
    public final Function2 onItemClick;
    public final Function1Callback onAction;
    /**
     * Mask from the original call; it is reused on every restart with its lowest bit forced on.
     */
    public final int changed;

    public GossipListContent(ComposeModifier modifier, int pageIndex, String typeName, String label, GossipListViewModel viewModel, Function2 onItemClick, Function1Callback onAction, int changed) {
        this.modifier = modifier;
        this.pageIndex = pageIndex;
        this.typeName = typeName;
        this.label = label;
        this.viewModel = viewModel;
        this.onItemClick = onItemClick;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, a captured mask of 8 becomes 9 before updateChangedFlags.
        int flags = ComposerKt.updateChangedFlags(this.changed | 1);
        GossipListComposablesKt.GossipListScreen(this.modifier, this.pageIndex, this.typeName, this.label, this.viewModel, this.onItemClick, this.onAction, composer, flags);
        return Unit.INSTANCE;
    }
}
