/*
 * Redraws LoadingTextRow with the captured text, using the composer it is given and flags from the
 * saved changed value with bit 0 set.
 */
package app.browser.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShortsFooterContent implements Function2 {
    public final String text;
    public final int changed;

    public ShortsFooterContent(String text, int changed) {
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        V.j_2 composer = (V.j_2) obj;
        ((Integer) changedArg).intValue();
        // The int argument of the call plays no part in the result.
        int updateChangedFlags = D6.g_2.G(this.changed | 1);
        LoadingDialogKt.LoadingTextRow(this.text, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
