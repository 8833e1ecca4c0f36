/*
 * Takes a URL string and, by kind, either encodes it into a web_route path and navigates there
 * with WebNavOptions(3) as options, or passes it unchanged to the navigator's openWeb callback.
 * Every branch throws on a null URL before acting.
 */
package app.browser.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import app.options.WebNavOptions;

public final class WebRouteHandler implements Function1<Object, Unit> {

    public final int kind;
    public final BrowserNavigator navigator;

    public WebRouteHandler(BrowserNavigator navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override public final Unit invoke(Object p) {
        final int kind = this.kind;
        final String url = (String) p;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(url, "it");
                // Uri.encode escapes characters such as / ? and :, so the whole URL fits the
                // single {url} segment of web_route/{url}; for example a/b?c becomes a%2Fb%3Fc.
                final String webRoute = "web_route/" + Uri.encode(url);
                final WebNavOptions webNavOptions = new WebNavOptions(3);
                navigator.navigateToRoute(webRoute, webNavOptions);
                return Unit.INSTANCE;
            }
            // Kind 1 and any other value run the same steps.
            case 1: {
                Intrinsics.checkNotNullParameter(url, "it");
                navigator.openWeb.invoke(url);
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(url, "it");
                navigator.openWeb.invoke(url);
                return Unit.INSTANCE;
            }
        }
    }
}
