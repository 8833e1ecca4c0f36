/*
 * Runs one of three navigation actions picked by kind: open desktop_icon_route with
 * HomeTypeRequest(3) as options, call the navigator's openCategory callback, or call its
 * navigateUp callback for every other kind.
 */
package app.browser.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.feed.actions.HomeTypeRequest;

public final class DesktopIconRouteHandler implements Function0<Unit> {

    public final int kind;
    public final BrowserNavigator navigator;

    public DesktopIconRouteHandler(BrowserNavigator navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                HomeTypeRequest request = new HomeTypeRequest(3);
                navigator.navigateToRoute("desktop_icon_route", request);
                return Unit.INSTANCE;
            }
            case 1:
                // Hands over null rather than an id, so whatever handles openCategory receives a
                // missing id.
                navigator.openCategory.invoke(null);
                return Unit.INSTANCE;
            default:
                navigator.navigateUp.invoke();
                return Unit.INSTANCE;
        }
    }
}
