/*
 * Single-argument callback with two behaviours chosen by variant. Variant 0 places a captured
 * Placeable at the origin. Any other variant turns a plain string into a TextValue and stores it
 * in a MutableState, replacing the whole field value.
 */
package app.ui.screen;

import core.Unit;

import functions.Function1Callback;

import intrinsics.Intrinsics;

import layout.Placeable;

import runtime.MutableState;

import textinput.TextValue;

import textranges.TextRanges;

public final class TextChangeHandler implements Function1Callback {
    public final int variant;
    public final Object target;

    public TextChangeHandler(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Placed at offset 0, 0, so the child sits at the parent's top-left corner.
                Placeable.PlacementScope.placeAt((Placeable.PlacementScope) obj, (Placeable) this.target, 0, 0);
                return Unit.INSTANCE;
            default: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                int length = text.length();
                // Cursor placed at the end of the new text
                TextValue value = new TextValue(TextRanges.of(length, length), text, 4);
                ((MutableState) this.target).setValue(value);
                return Unit.INSTANCE;
            }
        }
    }
}
