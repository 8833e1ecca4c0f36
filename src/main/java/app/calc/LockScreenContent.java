/*
 * Re-runs the LockScreen composable with the modifier, action callback, passcode mode and submit
 * callback it captured, so that Compose can call it again later with only a Composer and a flag
 * value.
 */
package app.calc;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class LockScreenContent implements Function2 {
    public final Modifier $modifier;
    public final Function0 $onAction;
    public final Function1 $onSubmit;
    /**
     * Flags kept from the first call. They are replayed on every invoke rather than recomputed.
     */
    public final int $$changed;
    public final int $$default;
    public final PasscodeMode $mode;

    public LockScreenContent(Modifier modifier, Function0 onAction, PasscodeMode mode, Function1 onSubmit, int changed, int defaults) {
        this.$modifier = modifier;
        this.$onAction = onAction;
        this.$mode = mode;
        this.$onSubmit = onSubmit;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object object, Object changed) {
        object = (Composer)object;
        ((Integer)changed).intValue();
        Modifier modifier = this.$modifier;
        Function0 onAction = this.$onAction;
        PasscodeMode mode = this.$mode;
        Function1 onSubmit = this.$onSubmit;
        // Sets the lowest bit of the stored change flags, then passes them through
        // updateChangedFlags before the call. The flag argument passed to invoke is not used, and
        // $$default goes through unchanged.
        CalculatorScreens.LockScreen(modifier, onAction, mode, onSubmit, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
