/*
 * Restart callback that recomposes GossipList with the captured modifier, view model, item list,
 * scroll state, loading and end flags, click and visibility callbacks. All values are fixed at
 * construction, so a restart renders exactly what was last passed in.
 */
package app.ui.gossip;

import core.ComposerKt;
import core.Unit;

import functions.Function1Callback;
import functions.Function2;

import lazy.ListScrollState;

import runtime.Composer;

import ui.ComposeModifier;

import com.daldaro.browser.ui.gossip.list.GossipListComposablesKt;
import com.daldaro.browser.ui.gossip.list.GossipListViewModel;

import java.util.List;

public final class GossipListScreenContent implements Function2 {
    public final ComposeModifier modifier;
    public final GossipListViewModel viewModel;
    /**
     * The list reference is kept, not copied; changes made to it later are visible on restart.
     */
    public final List items;
    public final ListScrollState listState;
    /**
     * Both flags are snapshots taken when the callback was built.
     */
    public final boolean isLoading;
    public final boolean isEnd;
    public final Function2 onItemClick;
    public final Function1Callback onItemVisible;
    public final int changed;

    public GossipListScreenContent(ComposeModifier modifier, GossipListViewModel viewModel, List items, ListScrollState listState, boolean isLoading, boolean isEnd, Function2 onItemClick, Function1Callback onItemVisible, int changed) {
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.items = items;
        this.listState = listState;
        this.isLoading = isLoading;
        this.isEnd = isEnd;
        this.onItemClick = onItemClick;
        this.onItemVisible = onItemVisible;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the lowest bit is forced on; for example, 16 becomes 17 before updateChangedFlags.
        int flags = ComposerKt.updateChangedFlags(this.changed | 1);
        GossipListComposablesKt.GossipList(this.modifier, this.viewModel, this.items, this.listState, this.isLoading, this.isEnd, this.onItemClick, this.onItemVisible, composer, flags);
        return Unit.INSTANCE;
    }
}
