package app.browser.home;

public final class BackNavigationHandler implements R6.a_2 {

    public final int kind;
    public final BrowserNavigator navigator;

    public BackNavigationHandler(BrowserNavigator navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
            default:
                navigator.scrollHandler.a();
                return D6.t_2.a;
        }
    }
}
