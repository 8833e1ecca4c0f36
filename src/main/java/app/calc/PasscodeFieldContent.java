package app.calc;

import core.RecomposeFlags;
import core.Unit;

import functions.Function2;

import runtime.Composer;

import ui.ComposeModifier;

import graphics.ColorValue;

public final class PasscodeFieldContent implements Function2 {
    public final ColorValue $containerColor;
    public final long $delayMs;
    public final Boolean $enabled;
    public final PasscodeKeyHandler $onKey;
    public final int $$changed;
    public final int $$default;
    public final ComposeModifier $modifier;
    public final ColorValue $shape;
    public final ColorValue $textColor;
    public final String $text;

    public PasscodeFieldContent(String text, PasscodeKeyHandler onKey, ComposeModifier modifier, ColorValue containerColor, ColorValue textColor, ColorValue shape, Boolean enabled, long delayMs, int changed, int defaults) {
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
        int flags = RecomposeFlags.updateChangedFlags(this.$$changed | 1);
        String text = this.$text;
        PasscodeKeyHandler onKey = this.$onKey;
        ComposeModifier modifier = this.$modifier;
        ColorValue containerColor = this.$containerColor;
        ColorValue textColor = this.$textColor;
        ColorValue shape = this.$shape;
        Boolean enabled = this.$enabled;
        long delayMs = this.$delayMs;
        int defaults = this.$$default;
        CalculatorScreens.keyButton(text, onKey, modifier, containerColor, textColor, shape, enabled, delayMs, (Composer)object, flags, defaults);
        return Unit.INSTANCE;
    }
}
