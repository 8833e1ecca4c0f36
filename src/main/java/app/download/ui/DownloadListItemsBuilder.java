package app.download.ui;

import lazy.LazyItemsScope;

import app.state.DispatchFunction;

import base.Unit;

import functions.Function1Callback;

import collections.CollectionUtils;

import compose.MutableState2;

import lambdas.ComposeLambda;

import java.util.List;
import java.util.Map;

import downloads.DownloadHelper;

// 列表项构建
public final class DownloadListItemsBuilder implements Function1Callback {
    public final MutableState2 itemsState;
    public final DownloadHelper helper;

    public DownloadListItemsBuilder(MutableState2 itemsState, DownloadHelper helper) {
        this.itemsState = itemsState;
        this.helper = helper;
    }

    @Override
    public Object invoke(Object lc) {
        LazyItemsScope lc2 = (LazyItemsScope) lc;
        // The list follows the map's value iteration order. It is rebuilt on each call and shared
        // by the DispatchFunction and the renderer, so both see the same indices and count.
        Map itemsMap = (Map) this.itemsState.getValue();
        // 转为一个与map对应的list
        List items = CollectionUtils.toList((Iterable) itemsMap.values());
        // 大小
        lc2.items(items.size(), (Object) null, new DispatchFunction(1, items), new ComposeLambda(-632812321, true, new DownloadListItemRenderer(items, helper)));
        return Unit.INSTANCE;
    }

}
