package app.lockscreen;

import N0.v_2;
import N0.y_2;

import D6.Unit;
import R6.Function1;
import S6.Intrinsics;

import nav.I_2;
import nav.J_2;

public final class ActionBlock implements Function1 {
    public ActionBlock(int i) {
        this.mode = i;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                y_2 semantics = (y_2) obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                v_2.d(semantics, "\u5f00\u542f\u5bc6\u7801");
                return Unit.INSTANCE;
            case 1:
                s.n_2 navGraph = (s.n_2) obj;
                Intrinsics.checkNotNullParameter(navGraph, "$this$NavHost");
                return navGraph.c(0, t.m_2.c(350, 0, null, 6), s.o_2.b);
            case 2:
                l3.g_2 navArgumentScope = (l3.g_2) obj;
                Intrinsics.checkNotNullParameter(navArgumentScope, "$this$navArgument");
                J_2 navType = J_2.a;
                l3.f_2.a_2 argument = navArgumentScope.a;
                argument.a = (J_2<Object>) (J_2) navType;
                Integer defaultValue = 0;
                navArgumentScope.getClass();
                argument.b = defaultValue;
                argument.c = true;
                return Unit.INSTANCE;
            default:
                I_2 navOptions = (I_2) obj;
                return Unit.INSTANCE;
        }
    }

    public final int mode;
}
