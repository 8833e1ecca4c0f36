package app.browser.home;

import app.splash.LockNavOptions;

public final class LockPasswordRouteHandler implements R6.a_2 {

    public final int kind;
    public final BrowserNavigator navigator;

    public LockPasswordRouteHandler(BrowserNavigator navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                LockNavOptions lockPasswordNavigation = new LockNavOptions(1);
                navigator.navigateToRoute("set_lock_password", lockPasswordNavigation);
                return D6.t_2.a;
            }
            case 1:
                navigator.routeHandler.a();
                return D6.t_2.a;
            default:
                navigator.dialogHandler.a();
                return D6.t_2.a;
        }
    }
}
