package app.browser.home;

import app.home.flow.ConfigLambda;
import app.logging.Logger;

public final class NavigateUpHandler implements R6.a_2 {

    public final int kind;
    public final BrowserNavigator navigator;

    public NavigateUpHandler(BrowserNavigator navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                Logger.log("navigateUp");
                boolean navigateUpSuccess = navigator.navHost.n();
                Logger.log("navigateUp: " + navigateUpSuccess);
                if (!navigateUpSuccess) {
                    // fallback: navigate to main route
                    ConfigLambda navigationLambda = new ConfigLambda(3);
                    navigator.navigateToRoute("main_route", navigationLambda);
                }
                return D6.t_2.a;
            default:
                navigator.scrollHandler.a();
                return D6.t_2.a;
        }
    }
}
