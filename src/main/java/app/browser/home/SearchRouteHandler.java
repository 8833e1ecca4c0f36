package app.browser.home;

import app.ui.screen.RouteConfigLambda;

public final class SearchRouteHandler implements R6.a_2 {

    public final int kind;
    public final BrowserNavigator navigator;

    public SearchRouteHandler(BrowserNavigator navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                RouteConfigLambda searchNavigation = new RouteConfigLambda(4);
                navigator.navigateToRoute("search_route", searchNavigation);
                return D6.t_2.a;
            }
            case 1:
                navigator.pagerHandler.a();
                return D6.t_2.a;
            default:
                navigator.sheetHandler.a();
                return D6.t_2.a;
        }
    }
}
