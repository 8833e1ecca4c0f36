/*
 * Callback that renders one short card by calling ShortCard with the captured video model and
 * modifier and the composer passed to invoke.
 */
package ui.shorts.hot;

import runtime.ComposerKt;
import runtime.Unit;

import functions.Function2;

import compose.Composer;

import modifier.ComposeModifier;

import com.daldaro.browser.data.ShortsVideoModel;
import com.daldaro.browser.ui.shorts.hot.HotShortsScreenKt;

public final class ShortsItemFunction implements Function2 {

    public final ShortsVideoModel model;

    public final ComposeModifier itemState;

    public final int flags;

    public ShortsItemFunction(ShortsVideoModel model, ComposeModifier itemState, int flags) {
        this.model = model;
        this.itemState = itemState;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer)changed).getClass();
        // The flags gain their lowest bit before updateChangedFlags; changed is cast to Integer
        // and otherwise unused.
        HotShortsScreenKt.ShortCard(this.model, this.itemState, ((Composer)composer), ComposerKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
