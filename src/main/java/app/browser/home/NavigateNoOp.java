package app.browser.home;

public final class NavigateNoOp implements R6.l_2 {
    public NavigateNoOp() {
    }

    @Override
    public final Object b(Object obj) {
        S6.l_2.f((nav.I_2) obj, "$this$navigate");
        return D6.t_2.a;
    }
}
