package app.browser.home;

import app.feed.actions.HomeTypeRequest;

public final class DesktopIconRouteHandler implements R6.a_2 {

    public final int kind;
    public final BrowserNavigator navigator;

    public DesktopIconRouteHandler(BrowserNavigator navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                HomeTypeRequest request = new HomeTypeRequest(3);
                navigator.navigateToRoute("desktop_icon_route", request);
                return D6.t_2.a;
            }
            case 1:
                navigator.tabHandler.b(null);
                return D6.t_2.a;
            default:
                navigator.scrollHandler.a();
                return D6.t_2.a;
        }
    }
}
