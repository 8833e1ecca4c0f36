/*
 * One Function1 serving three unrelated configuration lambdas, picked by kind: a NavHost enter
 * transition, an integer navigation argument and the path of an HTTP request. Callers must pass
 * the object type that their kind casts to.
 */
package app.web.screen;

import androidx.compose.animation.AnimatedContentTransitionScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import app.browser.home.NavTransitions;
import http.RequestBuilder;

public final class NavigationGraphBuilder implements Function1 {

    public final int kind;

    public NavigationGraphBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) arg;
                Intrinsics.checkNotNullParameter(scope, "$this$NavHost");
                // Slides in with direction argument 0 over 350 ms; kind 0 of
                // NavigationRouteBuilder uses the same duration for the matching slide out.
                int durationMillis = 350;
                return NavTransitions.slideIn(scope, 0, durationMillis);
            }
            case 1: {
                NavArgumentBuilder builder = (NavArgumentBuilder) arg;
                Intrinsics.checkNotNullParameter(builder, "$this$navArgument");
                builder.setType(NavType.IntType);
                // -1 is the value the destination reads when the route leaves this argument out.
                Integer defaultValue = -1;
                builder.setDefaultValue(defaultValue);
                return Unit.INSTANCE;
            }
            default: {
                RequestBuilder request = (RequestBuilder) arg;
                request.getClass();
                // Only the path is set; every other field keeps whatever the builder already
                // holds.
                request.path = "/app/api/v1/config/appUpdate";
                return Unit.INSTANCE;
            }
        }
    }
}
