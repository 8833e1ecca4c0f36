package app.web.screen;

import androidx.compose.animation.AnimatedContentTransitionScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import network.RequestBuilder;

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
                int durationMillis = 350;
                return scope.a(0, t.m_2.c(durationMillis, 0, null, 6), s.p_2.b);
            }
            case 1: {
                l3.g_2 builder = (l3.g_2) arg;
                Intrinsics.checkNotNullParameter(builder, "$this$navArgument");
                l3.J_2 navType = l3.J_2.a;
                l3.f_2.a_2 argumentBuilder = builder.a;
                argumentBuilder.a = (l3.J_2<Object>) (l3.J_2) navType;
                Integer defaultValue = -1;
                builder.getClass();
                argumentBuilder.b = defaultValue;
                argumentBuilder.c = true;
                return Unit.INSTANCE;
            }
            default: {
                RequestBuilder request = (RequestBuilder) arg;
                request.getClass();
                request.path = "/app/api/v1/config/appUpdate";
                return Unit.INSTANCE;
            }
        }
    }
}
