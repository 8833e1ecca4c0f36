/*
 * A lambda whose role is picked by kind; GossipDetailRouteBuilder uses kind 0 as the options block
 * of its navigateToRoute call.
 */
package app.browser.home;

import androidx.navigation.NavOptionsBuilder;
import androidx.compose.animation.AnimatedContentTransitionScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Navigate options (kind 0) or the NavHost transition (other kinds).
public final class NavActionHandler implements Function1 {
    public final int kind;

    public NavActionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 0:
                NavOptionsBuilder navigation = (NavOptionsBuilder) p;
                Intrinsics.checkNotNullParameter(navigation, "$this$navigate");
                // Nothing is set on the builder, so this branch acts like NavigateNoOp.
                return Unit.INSTANCE;
            default:
                AnimatedContentTransitionScope host = (AnimatedContentTransitionScope) p;
                Intrinsics.checkNotNullParameter(host, "$this$NavHost");
                // Delegates to NavTransitions.slideOut with the scope and the fixed arguments 1
                // and 0; every non-zero kind gets the same transition.
                return NavTransitions.slideOut(host, 1, 0);
        }
    }
}
