/*
 * Kind 0 navigates to setting_route with NavigateNoOp as the options block, so no navigate options
 * are set; every other kind calls the navigator's openDownloads callback instead.
 */
package app.browser.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingRouteHandler implements Function0<Unit> {

    public final int kind;
    public final BrowserNavigator navigator;

    public SettingRouteHandler(BrowserNavigator navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                NavigateNoOp settingNavigation = new NavigateNoOp();
                navigator.navigateToRoute("setting_route", settingNavigation);
                return Unit.INSTANCE;
            }
            // Any non-zero kind, not just 1, reaches this branch.
            default:
                navigator.openDownloads.invoke();
                return Unit.INSTANCE;
        }
    }
}
