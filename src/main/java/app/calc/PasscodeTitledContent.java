package app.calc;

import core.RecomposeFlags;
import core.Unit;

import functions.Function2;

import runtime.Composer;

import ui.ComposeModifier;

public final class PasscodeTitledContent implements Function2 {
    public final ComposeModifier $modifier;
    public final PasscodeKeyHandler $onKey;
    public final PasscodeMode $mode;
    public final String $subtitle;
    public final String $title;
    public final int $$changed;
    public final String $message;

    public PasscodeTitledContent(ComposeModifier modifier, String title, String subtitle, PasscodeMode mode, String message, PasscodeKeyHandler onKey, int changed) {
        this.$modifier = modifier;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$mode = mode;
        this.$message = message;
        this.$onKey = onKey;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object changed) {
        object = (Composer)object;
        ((Integer)changed).intValue();
        ComposeModifier modifier = this.$modifier;
        String title = this.$title;
        String subtitle = this.$subtitle;
        PasscodeMode mode = this.$mode;
        String message = this.$message;
        PasscodeKeyHandler onKey = this.$onKey;
        CalculatorScreens.CalculatorLayout(modifier, title, subtitle, mode, message, onKey, (Composer)object, RecomposeFlags.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
