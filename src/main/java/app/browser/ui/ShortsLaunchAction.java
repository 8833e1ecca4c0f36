/*
 * Runs one of two actions chosen by kind. For 0 it launches an EndFillAnimation for the pager
 * state held in argument on the coroutine scope held in target; for any other value it calls
 * target with argument.
 */
package app.browser.ui;

import com.daldaro.browser.data.ShortsVideoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShortsLaunchAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ShortsLaunchAction(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                EndFillAnimation endFillAnimation = new EndFillAnimation((w.n_2) this.argument, null);
                c7.f_2.b((h7.c_2) this.target, null, null, endFillAnimation, 3);
                return Unit.INSTANCE;
            // Any kind but 0 lands here, so target must then be a Function1 and argument a
            // ShortsVideoModel, or the casts fail.
            default:
                ((Function1) this.target).invoke((ShortsVideoModel) this.argument);
                return Unit.INSTANCE;
        }
    }
}
