/*
 * Two-argument callback that renders the shorts grid again. Its invoke calls ShortsGrid with the
 * list, grid state, enabled flag and item content captured at construction, plus the composer
 * passed in.
 */
package ui.shorts.hot;

import lazygrid.GridState;

import runtime.ComposerKt;
import runtime.Unit;

import functions.Function2;

import compose.Composer;

import com.daldaro.browser.ui.shorts.hot.HotShortsScreenKt;

import java.util.List;

public final class HotShortsListFunction implements Function2 {

    public final List items;

    public final GridState listState;

    public final boolean enabled;

    public final Function2 itemContent;

    public final int flags;

    public HotShortsListFunction(List items, GridState listState, boolean enabled, Function2 itemContent, int flags) {
        this.items = items;
        this.listState = listState;
        this.enabled = enabled;
        this.itemContent = itemContent;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer)changed).getClass();
        // The captured flags get their lowest bit set before going through updateChangedFlags. The
        // changed argument is only cast to Integer, so a null or non-Integer value throws.
        HotShortsScreenKt.ShortsGrid(this.items, this.listState, this.enabled, this.itemContent, ((Composer)composer), ComposerKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
