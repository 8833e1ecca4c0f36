package app.home.flow;

import app.api.BottomNavRequest;

public final class ConfigLambda implements R6.l_2 {
    public final int variant;

    public ConfigLambda(int i4) {
        this.variant = i4;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.variant) {
            case 0:
                S6.l_2.f((String) obj, "it");
                break;
            case 1:
                ((BottomNavRequest) obj).path = "/app/api/v1/home/bottom";
                break;
            case 2:
                return 350L;
            case 3:
                l3.I_2 navigateBuilder = (l3.I_2) obj;
                S6.l_2.f(navigateBuilder, "$this$navigate");
                navigateBuilder.b = true;
                break;
            case 4:
                s.n_2 navGraphBuilder = (s.n_2) obj;
                S6.l_2.f(navGraphBuilder, "$this$NavHost");
                return navGraphBuilder.c(0, t.m_2.c(0, 0, null, 6), s.o_2.b);
            default:
                ((Long) obj).longValue();
                break;
        }
        return D6.t_2.a;
    }
}
