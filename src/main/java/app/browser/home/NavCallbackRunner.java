/*
 * Picks an action by kind, and target must match it: kinds 0 and 1 cast target to BrowserNavigator
 * and call its openDesktopIcon or openDownloads callback, while any other kind casts it to
 * WebViewNavigator. A target of the wrong type throws ClassCastException.
 */
package app.browser.home;

import com.daldaro.browser.ui.web.WebViewNavigator;
import com.daldaro.browser.ui.web.WebViewNavigatorTask;

// Runs a navigator callback, or launches a task in the web view navigator's scope.
public final class NavCallbackRunner implements R6.a_2 {

    public final int kind;
    public final Object target; // either BrowserNavigator or WebViewNavigator

    public NavCallbackRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                ((BrowserNavigator) target).openDesktopIcon.a();
                return D6.t_2.a;
            case 1:
                ((BrowserNavigator) target).openDownloads.a();
                return D6.t_2.a;
            default: {
                WebViewNavigator nav = (WebViewNavigator) target;
                // The task is built for this same navigator with null as its second argument, then
                // handed with the navigator's coroutineScope to c7.f_2.b.
                WebViewNavigatorTask reloadWebViewRunnable = new WebViewNavigatorTask(nav, null);
                c7.f_2.b(nav.coroutineScope, null, null, reloadWebViewRunnable, 3);
                return D6.t_2.a;
            }
        }
    }
}
