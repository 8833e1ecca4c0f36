/*
 * Holds the arguments of one CalculatorScreens.numberKey call and replays that call when Compose
 * invokes it with a Composer. The boxed second argument is unboxed but not used. The stored
 * changed mask, with its lowest bit set, goes through updateChangedFlags instead.
 */
package app.calc;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Color;

public final class PasscodeButtonContent implements Function2 {
    public final int $$changed;
    public final int $index;
    public final PasscodeKeyHandler $onKey;
    public final Modifier $modifier;
    public final Color $shape;
    public final Boolean $enabled;

    public PasscodeButtonContent(int index, PasscodeKeyHandler onKey, Modifier modifier, Color shape, Boolean enabled, int changed) {
        this.$index = index;
        this.$onKey = onKey;
        this.$modifier = modifier;
        this.$shape = shape;
        this.$enabled = enabled;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object changed) {
        object = (Composer)object;
        ((Integer)changed).intValue();
        int index = this.$index;
        PasscodeKeyHandler onKey = this.$onKey;
        Modifier modifier = this.$modifier;
        Color shape = this.$shape;
        Boolean enabled = this.$enabled;
        // Arguments go back in the order the constructor captured them, so any change to
        // numberKey's parameter list must be matched here and in the constructor.
        CalculatorScreens.numberKey(index, onKey, modifier, shape, enabled, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
