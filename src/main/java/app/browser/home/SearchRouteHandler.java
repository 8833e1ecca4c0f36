/*
 * Runs one of three actions by kind: kind 0 navigates to search_route, a route NavHostGraphBuilder
 * registers, with RouteConfigLambda(4) as options; kind 1 calls the navigator's openSearch
 * callback; and any other kind calls openSettings.
 */
package app.browser.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.screen.RouteConfigLambda;

public final class SearchRouteHandler implements Function0<Unit> {

    public final int kind;
    public final BrowserNavigator navigator;

    public SearchRouteHandler(BrowserNavigator navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                RouteConfigLambda searchNavigation = new RouteConfigLambda(4);
                navigator.navigateToRoute("search_route", searchNavigation);
                return Unit.INSTANCE;
            }
            case 1:
                navigator.openSearch.invoke();
                return Unit.INSTANCE;
            // Every kind besides 0 and 1 falls here, so an unexpected kind opens settings rather
            // than failing.
            default:
                navigator.openSettings.invoke();
                return Unit.INSTANCE;
        }
    }
}
