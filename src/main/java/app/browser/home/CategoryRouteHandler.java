/*
 * Chooses by kind: kind 0 turns an optional Integer id into a category_route path and navigates
 * there, and any other kind requires a non-null String and hands it unchanged to the navigator's
 * openWeb callback. The path built here fills the {id} slot of the category_route/{id} pattern
 * that NavHostGraphBuilder registers.
 */
package app.browser.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.routing.CategoryNavOptions;
import app.ui.category.MultiActionLambda;

// Opens a category route (kind 0) or passes a URL to the back handler.
public final class CategoryRouteHandler implements Function1<Object, Unit> {
    public final int kind;
    public final BrowserNavigator navigator;

    public CategoryRouteHandler(BrowserNavigator navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override public final Unit invoke(Object p) {
        switch (kind) {
            case 0: {
                Integer id = (Integer) p;
                // A null id yields the bare prefix with MultiActionLambda(3) as options; id 7
                // yields category_route/7 with CategoryNavOptions(1).
                if (id == null) {
                    String route = "category_route/";
                    navigator.navigateToRoute(route, new MultiActionLambda(3));
                } else {
                    navigator.navigateToRoute("category_route/" + id, new CategoryNavOptions(1));
                }
                return Unit.INSTANCE;
            }
            default: {
                String url = (String) p;
                Intrinsics.checkNotNullParameter(url, "it");
                navigator.openWeb.invoke(url);
                return Unit.INSTANCE;
            }
        }
    }
}
