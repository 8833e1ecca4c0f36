package app.browser.home;

// Navigate options (kind 0) or the NavHost transition (other kinds).
public final class NavActionHandler implements R6.l_2 {
    public final int kind;

    public NavActionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b(Object p) {
        switch (kind) {
            case 0:
                nav.I_2 navigation = (nav.I_2) p;
                S6.l_2.f(navigation, "$this$navigate");
                return D6.t_2.a;
            default:
                s.n_2 host = (s.n_2) p;
                S6.l_2.f(host, "$this$NavHost");
                return host.c(1, t.m_2.c(0, 0, null, 6), s.o_2.b);
        }
    }
}
