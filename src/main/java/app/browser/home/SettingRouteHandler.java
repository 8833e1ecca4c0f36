package app.browser.home;

public final class SettingRouteHandler implements R6.a_2 {

    public final int kind;
    public final BrowserNavigator navigator;

    public SettingRouteHandler(BrowserNavigator navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                c7.y_2 settingNavigation = new c7.y_2(1);
                navigator.navigateToRoute("setting_route", settingNavigation);
                return D6.t_2.a;
            }
            default:
                navigator.screenCallbacks.a();
                return D6.t_2.a;
        }
    }
}
