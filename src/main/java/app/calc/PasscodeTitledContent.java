/*
 * Replays a CalculatorScreens.PasscodeScreenContent call for Compose. It passes back the captured
 * modifier, title, subtitle, PasscodeMode, message text and the PasscodeKeyHandler that reacts to
 * keys, with the Composer it receives. The boxed changed argument is ignored. The stored mask gets
 * bit 0 set before updateChangedFlags.
 */
package app.calc;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class PasscodeTitledContent implements Function2 {
    public final Modifier $modifier;
    public final PasscodeKeyHandler $onKey;
    public final PasscodeMode $mode;
    public final String $subtitle;
    public final String $title;
    public final int $$changed;
    public final String $message;

    public PasscodeTitledContent(Modifier modifier, String title, String subtitle, PasscodeMode mode, String message, PasscodeKeyHandler onKey, int changed) {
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
        Modifier modifier = this.$modifier;
        String title = this.$title;
        String subtitle = this.$subtitle;
        PasscodeMode mode = this.$mode;
        String message = this.$message;
        PasscodeKeyHandler onKey = this.$onKey;
        // The order of these arguments mirrors PasscodeScreenContent's parameter list and must
        // change along with it.
        CalculatorScreens.PasscodeScreenContent(modifier, title, subtitle, mode, message, onKey, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
