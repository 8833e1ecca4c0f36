/*
 * Calls onChange with the opposite of the captured value, so a toggle built with false sends true;
 * the captured value never changes, so every call sends the same result.
 */
package app.browser.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function0 {
    public final Function1 onChange;
    public final boolean value;

    public ToggleAction(Function1 onChange, boolean value) {
        this.onChange = onChange;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Boolean newValue = !this.value;
        this.onChange.invoke(newValue);
        return Unit.INSTANCE;
    }
}
