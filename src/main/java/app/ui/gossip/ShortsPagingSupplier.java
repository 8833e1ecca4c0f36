/*
 * Zero-argument callback with four behaviours chosen by variant. Variant 0 checks whether a list's
 * scroll position is near the end, and variant 1 launches a ShortsLoadTask in the ShortsViewModel
 * scope. Variant 2 clears a MutableState, and any other variant sets a BooleanRef to true.
 */
package app.ui.gossip;

import collections.ListExtensions;

import core.Unit;

import functions.Function0;

import intrinsics.BooleanRef;

import launcher.CoroutineBuilders;

import lazy.ListItemInfo;
import lazy.ListLayoutInfo;
import lazy.ListScrollState;

import runtime.MutableState;

import androidx.lifecycle.ViewModelKt;

import com.daldaro.browser.ui.shorts.ShortsLoadTask;
import com.daldaro.browser.ui.shorts.ShortsViewModel;

public final class ShortsPagingSupplier implements Function0 {
    public final int variant;
    public final Object target;

    public ShortsPagingSupplier(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                ListLayoutInfo layoutInfo = ((ListScrollState) this.target).layoutInfo();
                int totalCount = layoutInfo.totalItemsCount();
                ListItemInfo lastVisible = ListExtensions.lastOrNull(layoutInfo.visibleItems());
                // True when the last visible item is within two of the end
                return Boolean.valueOf((lastVisible != null ? lastVisible.getIndex() : 0) >= totalCount - 2 && totalCount > 0);
            }
            case 1: {
                ShortsViewModel shortsViewModel = (ShortsViewModel) this.target;
                // The task is tied to the view model scope and is cancelled together with it.
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(shortsViewModel), null, null, new ShortsLoadTask(shortsViewModel, null), 3);
                return Unit.INSTANCE;
            }
            case 2:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ((BooleanRef) this.target).element = true;
                return Unit.INSTANCE;
        }
    }
}
