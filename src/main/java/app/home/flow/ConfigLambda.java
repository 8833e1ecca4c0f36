/*
 * A single Function1 whose integer variant, fixed at construction, picks one of six small actions:
 * a null check on a string, setting a request path, returning the constant 350L, turning on
 * single-top navigation, building a slide-out transition, or unboxing a Long. Variants 2 and 4
 * return their own value, and the others return Unit.INSTANCE.
 */
package app.home.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.navigation.NavOptionsBuilder;
import app.browser.home.NavTransitions;
import http.RequestBuilder;

public final class ConfigLambda implements Function1 {
    /**
     * Any value outside 0 to 4, negatives included, goes to the default branch, which expects a
     * Long argument.
     */
    public final int variant;

    public ConfigLambda(int i4) {
        this.variant = i4;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                break;
            case 1:
                ((RequestBuilder) obj).path = "/app/api/v1/home/bottom";
                break;
            case 2:
                // The argument is never read in this branch, so obj may be anything, including
                // null.
                return 350L;
            case 3:
                NavOptionsBuilder navigateBuilder = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(navigateBuilder, "$this$navigate");
                navigateBuilder.setLaunchSingleTop(true);
                break;
            case 4:
                AnimatedContentTransitionScope navGraphBuilder = (AnimatedContentTransitionScope) obj;
                Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
                // This branch returns the result of NavTransitions.slideOut instead of
                // Unit.INSTANCE.
                return NavTransitions.slideOut(navGraphBuilder, 0, 0);
            default:
                ((Long) obj).longValue();
                break;
        }
        return Unit.INSTANCE;
    }
}
