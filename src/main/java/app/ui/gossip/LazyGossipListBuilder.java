/*
 * Builds the content of a lazy column. It adds one entry per element of the captured list,
 * rendered by GossipItemsContent, followed by a single footer rendered by GossipListFooter, which
 * receives the loading flag, the end flag and the list. Every invocation of invoke adds both the
 * item block and the footer.
 */
package app.ui.gossip;

import composable.ComposableBlock;

import core.Unit;

import functions.Function1Callback;
import functions.Function2;

import intrinsics.Intrinsics;

import lazy.LazyDefaults;
import lazy.LazyListBuilderScope;

import com.daldaro.browser.ui.gossip.list.GossipListViewModel;

import java.util.List;

public final class LazyGossipListBuilder implements Function1Callback {
    public final List items;
    public final Function2 onItemClick;
    public final GossipListViewModel viewModel;
    public final Function1Callback onItemVisible;
    public final boolean isLoading;
    public final boolean isEnd;

    public LazyGossipListBuilder(List items, Function2 onItemClick, GossipListViewModel viewModel, Function1Callback onItemVisible, boolean isLoading, boolean isEnd) {
        this.items = items;
        this.onItemClick = onItemClick;
        this.viewModel = viewModel;
        this.onItemVisible = onItemVisible;
        this.isLoading = isLoading;
        this.isEnd = isEnd;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListBuilderScope scope = (LazyListBuilderScope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
        List items = this.items;
        // The size is read once per build, so the entry count stays fixed until the builder runs
        // again.
        int size = items.size();
        GossipItemsContent itemsContent = new GossipItemsContent(items, this.onItemClick, this.viewModel, this.onItemVisible);
        ComposableBlock itemsBlock = new ComposableBlock(1663153591, true, itemsContent);
        // A null key is passed and every entry shares the default content type.
        scope.items(size, null, LazyDefaults.CONTENT_TYPE, itemsBlock);
        GossipListFooter footer = new GossipListFooter(this.isLoading, this.isEnd, items);
        // The footer is added even when the list is empty, so ten elements give eleven entries and
        // an empty list gives one.
        scope.item(null, null, new ComposableBlock(-1106662034, true, footer));
        return Unit.INSTANCE;
    }
}
