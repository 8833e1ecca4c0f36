/*
 * A no-argument callback that calls the shared BrowserNavigator's navigateUp callback, whatever
 * kind value it was built with.
 */
package app.browser.home;

public final class BackNavigationHandler implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final int kind;
    public final BrowserNavigator navigator;

    public BackNavigationHandler(BrowserNavigator navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Kind 0 and all other values share one branch, so the stored kind never changes the
        // outcome.
        switch (kind) {
            case 0:
            default:
                navigator.navigateUp.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
