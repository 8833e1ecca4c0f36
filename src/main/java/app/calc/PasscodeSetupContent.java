/*
 * Replays a CalculatorScreens.PasswordScreen call for Compose, passing back the captured modifier,
 * PasscodeMode, submit callback, setup flag and stored password with the Composer it is given. The
 * boxed changed argument is ignored. The stored mask gets bit 0 set and is run through
 * updateChangedFlags.
 */
package app.calc;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class PasscodeSetupContent implements Function2 {
    public final Modifier $modifier;
    public final Function1 $onSubmit;
    public final String $storedPassword;
    public final int $$changed;
    public final boolean $isSetup;
    public final PasscodeMode $mode;

    public PasscodeSetupContent(Modifier modifier, PasscodeMode mode, Function1 onSubmit, boolean isSetup, String storedPassword, int changed) {
        this.$modifier = modifier;
        this.$mode = mode;
        this.$onSubmit = onSubmit;
        this.$isSetup = isSetup;
        this.$storedPassword = storedPassword;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object changed) {
        object = (Composer)object;
        ((Integer)changed).intValue();
        Modifier modifier = this.$modifier;
        PasscodeMode mode = this.$mode;
        Function1 onSubmit = this.$onSubmit;
        boolean isSetup = this.$isSetup;
        String storedPassword = this.$storedPassword;
        // The argument order must follow PasswordScreen's parameters, so any change there has to
        // be made here and in the constructor too.
        CalculatorScreens.PasswordScreen(modifier, mode, onSubmit, isSetup, storedPassword, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
