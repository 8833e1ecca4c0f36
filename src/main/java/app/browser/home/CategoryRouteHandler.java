package app.browser.home;

import app.routing.CategoryNavOptions;
import app.ui.category.MultiActionLambda;

// Opens a category route (kind 0) or passes a URL to the back handler.
public final class CategoryRouteHandler implements R6.l_2 {
    public final int kind;
    public final BrowserNavigator navigator;

    public CategoryRouteHandler(BrowserNavigator navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override public final Object b(Object p) {
        switch (kind) {
            case 0: {
                Integer id = (Integer) p;
                if (id == null) {
                    String route = "category_route/";
                    navigator.navigateToRoute(route, new MultiActionLambda(3));
                } else {
                    navigator.navigateToRoute("category_route/" + id, new CategoryNavOptions(1));
                }
                return D6.t_2.a;
            }
            default: {
                String url = (String) p;
                S6.l_2.f(url, "it");
                navigator.backHandler.b(url);
                return D6.t_2.a;
            }
        }
    }
}
