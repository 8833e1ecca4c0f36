package app.browser.home;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import app.download.ui.DownloadViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** The content of setting_route. */
public final class SettingRouteContent implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    public final BrowserViewModel browserViewModel;
    public final DownloadViewModel downloadViewModel;
    public final BrowserNavigator navigator;

    public SettingRouteContent(BrowserViewModel browserViewModel, DownloadViewModel downloadViewModel, BrowserNavigator navigator) {
        this.browserViewModel = browserViewModel;
        this.downloadViewModel = downloadViewModel;
        this.navigator = navigator;
    }

    @Override
    public final Unit invoke(AnimatedContentScope scope, NavBackStackEntry entry, Composer composer, Integer changed) {
        BrowserRoutesKt.SettingRoute(browserViewModel, downloadViewModel, navigator, composer, 0);
        return Unit.INSTANCE;
    }
}
