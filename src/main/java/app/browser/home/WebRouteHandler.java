package app.browser.home;

import android.net.Uri;

import app.options.WebNavOptions;

public final class WebRouteHandler implements R6.l_2 {

    public final int kind;
    public final BrowserNavigator navigator;

    public WebRouteHandler(BrowserNavigator navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override public final Object b(Object p) {
        final int kind = this.kind;
        final String url = (String) p;
        switch (kind) {
            case 0: {
                S6.l_2.f(url, "it");
                final String webRoute = L.u_2.j("web_route/", Uri.encode(url));
                final WebNavOptions webNavOptions = new WebNavOptions(3);
                navigator.navigateToRoute(webRoute, webNavOptions);
                return D6.t_2.a;
            }
            case 1: {
                S6.l_2.f(url, "it");
                navigator.backHandler.b(url);
                return D6.t_2.a;
            }
            default: {
                S6.l_2.f(url, "it");
                navigator.backHandler.b(url);
                return D6.t_2.a;
            }
        }
    }
}
