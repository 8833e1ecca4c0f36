/*
 * Restart lambda that redraws DotsText with the captured title, modifier, text style and line
 * limit, using the composer passed in.
 */
package app.browser.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShortsTitleContent implements Function2 {
    public final String title;
    public final h0.h_2 modifier;
    public final P0.G_2 textStyle;
    public final int maxLines;
    public final int changed;

    public ShortsTitleContent(String title, h0.h_2 modifier, P0.G_2 textStyle, int maxLines, int changed) {
        this.title = title;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        V.j_2 composer = (V.j_2) obj;
        ((Integer) changedArg).intValue();
        // The int argument of the call is ignored; the flags are D6.g_2.G of the saved changed
        // value with bit 0 set.
        int updateChangedFlags = D6.g_2.G(this.changed | 1);
        DotsTextKt.DotsText(this.title, this.modifier, this.textStyle, this.maxLines, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
