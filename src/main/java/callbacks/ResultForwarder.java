/*
 * Acts as a one-argument callback with two behaviors chosen by kind. Kind 0 takes an IOException
 * and sets failed on a FailureFlag target. Any other kind checks that a string is non-null and
 * forwards it to a Function1Callback target.
 */
package callbacks;

import core.Unit;

import functions.Function1Callback;

import internal.Intrinsics;

import java.io.IOException;

public final class ResultForwarder implements Function1Callback {
    public final int kind;
    public final Object target;

    public ResultForwarder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                // The exception is not inspected, and only the fact of failure is recorded.
                IOException exception = (IOException)object;
                ((FailureFlag)this.target).failed = true;
                return Unit.INSTANCE;
            }
            default: 
        }
        object = (String)object;
        Intrinsics.checkNotNullParameter(object, "it");
        ((Function1Callback)this.target).invoke(object);
        return Unit.INSTANCE;
    }
}
