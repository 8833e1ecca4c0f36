package app.browser.home;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import app.download.ui.DownloadViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** The content of download_route. */
public final class DownloadRouteContent implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    public final DownloadViewModel downloadViewModel;
    public final BrowserNavigator navigator;

    public DownloadRouteContent(DownloadViewModel downloadViewModel, BrowserNavigator navigator) {
        this.downloadViewModel = downloadViewModel;
        this.navigator = navigator;
    }

    @Override
    public final Unit invoke(AnimatedContentScope scope, NavBackStackEntry entry, Composer composer, Integer changed) {
        BrowserRoutesKt.DownloadRoute(downloadViewModel, navigator, composer, 0);
        return Unit.INSTANCE;
    }
}
