/*
 * Casts its argument to String, passes it with the label it to S6.l_2.f, then hands it to the
 * navigator's openWeb.b.
 */
package app.browser.home;

// Passes a URL to the navigator's back handler.
public final class WebUrlNavigator implements R6.l_2 {

    public final BrowserNavigator navigator;

    public WebUrlNavigator(BrowserNavigator navigator) {
        this.navigator = navigator;
    }

    @Override public final Object b(Object p) {
        String url = (String) p;
        S6.l_2.f(url, "it");
        navigator.openWeb.b(url);
        return D6.t_2.a;
    }
}
