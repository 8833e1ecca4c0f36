package app.calc;

import core.RecomposeFlags;
import core.Unit;

import functions.Function2;

import runtime.Composer;

import ui.ComposeModifier;

import graphics.ColorValue;

public final class PasscodeButtonContent implements Function2 {
    public final int $$changed;
    public final int $index;
    public final PasscodeKeyHandler $onKey;
    public final ComposeModifier $modifier;
    public final ColorValue $shape;
    public final Boolean $enabled;

    public PasscodeButtonContent(int index, PasscodeKeyHandler onKey, ComposeModifier modifier, ColorValue shape, Boolean enabled, int changed) {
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
        ComposeModifier modifier = this.$modifier;
        ColorValue shape = this.$shape;
        Boolean enabled = this.$enabled;
        CalculatorScreens.numberKey(index, onKey, modifier, shape, enabled, (Composer)object, RecomposeFlags.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
