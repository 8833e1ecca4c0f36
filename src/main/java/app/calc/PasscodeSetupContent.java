package app.calc;

import core.RecomposeFlags;
import core.Unit;

import functions.Function1Callback;
import functions.Function2;

import runtime.Composer;

import ui.ComposeModifier;

public final class PasscodeSetupContent implements Function2 {
    public final ComposeModifier $modifier;
    public final Function1Callback $onSubmit;
    public final String $storedPassword;
    public final int $$changed;
    public final boolean $isSetup;
    public final PasscodeMode $mode;

    public PasscodeSetupContent(ComposeModifier modifier, PasscodeMode mode, Function1Callback onSubmit, boolean isSetup, String storedPassword, int changed) {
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
        ComposeModifier modifier = this.$modifier;
        PasscodeMode mode = this.$mode;
        Function1Callback onSubmit = this.$onSubmit;
        boolean isSetup = this.$isSetup;
        String storedPassword = this.$storedPassword;
        CalculatorScreens.PasswordScreen(modifier, mode, onSubmit, isSetup, storedPassword, (Composer)object, RecomposeFlags.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
