/*
 * A Function1 serving three lambdas selected by kind: a NavHost exit transition and two request
 * builders that each set an API path, one of them also adding query parameters. The argument must
 * match the type that its kind casts to.
 */
package app.web.screen;

import androidx.compose.animation.AnimatedContentTransitionScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.animation.AnimatedContentTransitionScope;
import app.browser.home.NavTransitions;
import http.RequestBuilder;

public final class NavigationRouteBuilder implements Function1 {

    public final int kind;

    public NavigationRouteBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) arg;
                Intrinsics.checkNotNullParameter(scope, "$this$NavHost");
                int durationMillis = 350;
                // Direction argument 1 with 350 ms matches the enter transition in
                // NavigationGraphBuilder, so both sides of a route change animate for the same
                // time.
                return NavTransitions.slideOut(scope, 1, durationMillis);
            }
            case 1: {
                RequestBuilder request = (RequestBuilder) arg;
                request.getClass();
                request.path = "/app/api/v1/push/clickAd";
                // Both parameters are fixed strings, added in this order.
                request.addParam("home", "0");
                request.addParam("url", "active");
                return Unit.INSTANCE;
            }
            default: {
                RequestBuilder request = (RequestBuilder) arg;
                request.getClass();
                request.path = "/app/api/v1/home/typeList";
                return Unit.INSTANCE;
            }
        }
    }
}
