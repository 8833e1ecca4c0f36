/*
 * Runs one of three actions by kind: kind 0 navigates to set_lock_password, a route
 * NavHostGraphBuilder registers, with LockNavOptions(1) as options; kind 1 calls the navigator's
 * openSetLockPassword callback; and every other kind calls openDesktopIcon.
 */
package app.browser.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.splash.LockNavOptions;

public final class LockPasswordRouteHandler implements Function0<Unit> {

    public final int kind;
    public final BrowserNavigator navigator;

    public LockPasswordRouteHandler(BrowserNavigator navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                LockNavOptions lockPasswordNavigation = new LockNavOptions(1);
                navigator.navigateToRoute("set_lock_password", lockPasswordNavigation);
                return Unit.INSTANCE;
            }
            case 1:
                navigator.openSetLockPassword.invoke();
                return Unit.INSTANCE;
            // Any kind other than 0 and 1, negative values included, lands here.
            default:
                navigator.openDesktopIcon.invoke();
                return Unit.INSTANCE;
        }
    }
}
