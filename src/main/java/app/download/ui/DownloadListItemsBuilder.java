/*
 * Lazy list content builder that copies the current values of the map held in itemsState into a
 * list. It registers one lazy item per entry, and each item is drawn by DownloadListItemRenderer
 * with the shared helper.
 */
package app.download.ui;

import androidx.compose.foundation.lazy.LazyListScope;

import app.state.DispatchFunction;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function4;

import java.util.List;
import java.util.Map;

import storage.DownloadHelper;

// 列表项构建
public final class DownloadListItemsBuilder implements Function1 {
    public final MutableState itemsState;
    public final DownloadHelper helper;

    public DownloadListItemsBuilder(MutableState itemsState, DownloadHelper helper) {
        this.itemsState = itemsState;
        this.helper = helper;
    }

    @Override
    public Object invoke(Object lc) {
        LazyListScope lc2 = (LazyListScope) lc;
        // The list follows the map's value iteration order, and an empty map registers zero items.
        Map itemsMap = (Map) this.itemsState.getValue();
        // 转为一个与map对应的list
        List items = CollectionsKt.toList((Iterable) itemsMap.values());
        // 大小
        lc2.items(items.size(), null, new DispatchFunction(1, items), (Function4) new ComposableLambdaImpl(-632812321, true, new DownloadListItemRenderer(items, helper)));
        return Unit.INSTANCE;
    }

}
