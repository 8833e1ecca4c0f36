package app.calc;

import core.RecomposeFlags;
import core.Unit;

import functions.Function0;
import functions.Function1Callback;
import functions.Function2;

import runtime.Composer;

import ui.ComposeModifier;

public final class PasscodeScreenContent implements Function2 {
    public final ComposeModifier $modifier;
    public final Function0 $onAction;
    public final Function1Callback $onSubmit;
    public final int $$changed;
    public final int $$default;
    public final PasscodeMode $mode;

    public PasscodeScreenContent(ComposeModifier modifier, Function0 onAction, PasscodeMode mode, Function1Callback onSubmit, int changed, int defaults) {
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
        ComposeModifier modifier = this.$modifier;
        Function0 onAction = this.$onAction;
        PasscodeMode mode = this.$mode;
        Function1Callback onSubmit = this.$onSubmit;
        CalculatorScreens.LockScreen(modifier, onAction, mode, onSubmit, (Composer)object, RecomposeFlags.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
