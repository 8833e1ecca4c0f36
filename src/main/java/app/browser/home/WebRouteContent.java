package app.browser.home;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import app.download.ui.DownloadViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** The content of web_route/{url}. */
public final class WebRouteContent implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    public final DownloadViewModel downloadViewModel;
    public final BrowserNavigator navigator;

    public WebRouteContent(DownloadViewModel downloadViewModel, BrowserNavigator navigator) {
        this.downloadViewModel = downloadViewModel;
        this.navigator = navigator;
    }

    @Override
    public final Unit invoke(AnimatedContentScope scope, NavBackStackEntry entry, Composer composer, Integer changed) {
        BrowserRoutesKt.WebRoute(downloadViewModel, navigator, entry, composer, 0);
        return Unit.INSTANCE;
    }
}
