/*
 * Replays a CalculatorScreens.keyButtonWithDefaults call for Compose. The constructor captures the
 * key text, its PasscodeKeyHandler, the modifier, three Color values, the enabled flag, a delay in
 * milliseconds and two int masks. invoke hands these back with the received Composer. The caller's
 * boxed changed value is read but ignored.
 */
package app.calc;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Color;

public final class PasscodeInputContent implements Function2 {
    public final Color $containerColor;
    public final long $delayMs;
    public final Boolean $enabled;
    public final PasscodeKeyHandler $onKey;
    public final int $$changed;
    /**
     * Passed through untouched on every replay, while $$changed is rewritten before use.
     */
    public final int $$default;
    public final Modifier $modifier;
    public final Color $shape;
    public final Color $textColor;
    public final String $text;

    public PasscodeInputContent(String text, PasscodeKeyHandler onKey, Modifier modifier, Color containerColor, Color textColor, Color shape, Boolean enabled, long delayMs, int changed, int defaults) {
        this.$text = text;
        this.$onKey = onKey;
        this.$modifier = modifier;
        this.$containerColor = containerColor;
        this.$textColor = textColor;
        this.$shape = shape;
        this.$enabled = enabled;
        this.$delayMs = delayMs;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object object, Object changed) {
        object = (Composer)object;
        ((Integer)changed).intValue();
        // Bit 0 is set and the result goes through updateChangedFlags. The stored field stays the
        // same across replays.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        String text = this.$text;
        PasscodeKeyHandler onKey = this.$onKey;
        Modifier modifier = this.$modifier;
        Color containerColor = this.$containerColor;
        Color textColor = this.$textColor;
        Color shape = this.$shape;
        Boolean enabled = this.$enabled;
        long delayMs = this.$delayMs;
        int defaults = this.$$default;
        // The argument order must mirror keyButtonWithDefaults, with the Composer, the rewritten
        // mask and the defaults mask at the end.
        CalculatorScreens.keyButtonWithDefaults(text, onKey, modifier, containerColor, textColor, shape, enabled, delayMs, (Composer)object, flags, defaults);
        return Unit.INSTANCE;
    }
}
