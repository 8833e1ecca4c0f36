/*
 * Restart lambda for SideItems. It captures the shorts state, a modifier, a padding, two item
 * lists each with its own three-argument content function, and a shape, and replays the call with
 * the composer it is given.
 */
package app.browser.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ShortsPagerContent implements Function2 {
    public final ScopedChannel shortsState;
    public final h0.h_2 modifier;
    public final float padding;
    public final List items;
    /**
     * Each list keeps its own content function: items pairs with itemContent and extraItems pairs
     * with extraContent, in that argument order.
     */
    public final Function3 itemContent;
    public final List extraItems;
    public final Function3 extraContent;
    public final d0.a_2 shape;
    public final int changed;

    public ShortsPagerContent(ScopedChannel shortsState, h0.h_2 modifier, float padding, List items, Function3 itemContent, List extraItems, Function3 extraContent, d0.a_2 shape, int changed) {
        this.shortsState = shortsState;
        this.modifier = modifier;
        this.padding = padding;
        this.items = items;
        this.itemContent = itemContent;
        this.extraItems = extraItems;
        this.extraContent = extraContent;
        this.shape = shape;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        V.j_2 composer = (V.j_2) obj;
        ((Integer) changedArg).intValue();
        // The second argument is read and dropped; the flags passed on come from D6.g_2.G applied
        // to the saved changed value with bit 0 set.
        int updateChangedFlags = D6.g_2.G(this.changed | 1);
        SideItemsKt.SideItems(this.shortsState, this.modifier, this.padding, this.items, this.itemContent, this.extraItems, this.extraContent, this.shape, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
