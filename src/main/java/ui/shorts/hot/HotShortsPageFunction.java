/*
 * Callback that renders the whole hot shorts screen again by calling HotShortsScreen with the
 * captured view model, the page-state callback and the composer given to invoke.
 */
package ui.shorts.hot;

import runtime.ComposerKt;
import runtime.Unit;

import functions.Function1Callback;
import functions.Function2;

import compose.Composer;

import com.daldaro.browser.ui.shorts.hot.HotShortsScreenKt;
import com.daldaro.browser.ui.shorts.hot.HotShortsViewModel;

public final class HotShortsPageFunction implements Function2 {

    public final HotShortsViewModel viewModel;

    public final Function1Callback pageState;

    public final int flags;

    public HotShortsPageFunction(HotShortsViewModel viewModel, Function1Callback pageState, int flags) {
        this.viewModel = viewModel;
        this.pageState = pageState;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer)changed).getClass();
        // The flags gain their lowest bit before updateChangedFlags, and changed is only
        // type-checked: a null or non-Integer value throws.
        HotShortsScreenKt.HotShortsScreen(this.viewModel, this.pageState, ((Composer)composer), ComposerKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
