/*
 * Builds a gossip_detail_route path from an id and a title and navigates there, using
 * NavActionHandler(0), which sets no navigate options, as the options block.
 */
package app.browser.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.net.Uri;

public final class GossipDetailRouteBuilder implements Function2<Object, Object, Unit> {
    public final BrowserNavigator $navigator;

    public GossipDetailRouteBuilder(BrowserNavigator browserNavigator) {
        this.$navigator = browserNavigator;
    }

    @Override
    public final Unit invoke(Object obj, Object obj2) {
        int id = (Integer) obj;
        String title = (String) obj2;
        // The id is unboxed, so a null id throws; a non-empty title is percent-encoded, so id 42
        // and title a b give gossip_detail_route/42?title=a%20b, an empty title stays empty, and a
        // null one is concatenated as the text null.
        String route = "gossip_detail_route/" + id + "?title=" + (title != null && title.length() != 0 ? Uri.encode(title) : title);
        NavActionHandler navigateNoOp = new NavActionHandler(0);
        this.$navigator.navigateToRoute(route, navigateNoOp);
        return Unit.INSTANCE;
    }
}
