/*
 * Kind 0 calls navHost.navigateUp, logging the attempt and its result, and when that call returns
 * false it navigates to main_route with ConfigLambda(3) as options. Every other kind calls the
 * navigator's navigateUp callback.
 */
package app.browser.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.home.flow.ConfigLambda;
import app.logging.Logger;

public final class NavigateUpHandler implements Function0<Unit> {

    public final int kind;
    public final BrowserNavigator navigator;

    public NavigateUpHandler(BrowserNavigator navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                Logger.log("navigateUp");
                boolean navigateUpSuccess = navigator.navHost.navigateUp();
                Logger.log("navigateUp: " + navigateUpSuccess);
                if (!navigateUpSuccess) {
                    // fallback: navigate to main route
                    ConfigLambda navigationLambda = new ConfigLambda(3);
                    navigator.navigateToRoute("main_route", navigationLambda);
                }
                return Unit.INSTANCE;
            default:
                navigator.navigateUp.invoke();
                return Unit.INSTANCE;
        }
    }
}
