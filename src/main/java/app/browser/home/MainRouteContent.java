package app.browser.home;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import app.download.ui.DownloadViewModel;
import app.ui.category.CategoryViewModel;
import com.daldaro.browser.ui.gossip.GossipViewModel;
import com.daldaro.browser.ui.shorts.hot.HotShortsViewModel;
import com.daldaro.browser.vm.ProxyViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** The content of main_route. */
public final class MainRouteContent implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    public final BrowserViewModel browserViewModel;
    public final ProxyViewModel proxyViewModel;
    public final DownloadViewModel downloadViewModel;
    public final CategoryViewModel categoryViewModel;
    public final HotShortsViewModel hotShortsViewModel;
    public final GossipViewModel gossipViewModel;
    public final BrowserNavigator navigator;

    public MainRouteContent(BrowserViewModel browserViewModel, ProxyViewModel proxyViewModel, DownloadViewModel downloadViewModel, CategoryViewModel categoryViewModel, HotShortsViewModel hotShortsViewModel, GossipViewModel gossipViewModel, BrowserNavigator navigator) {
        this.browserViewModel = browserViewModel;
        this.proxyViewModel = proxyViewModel;
        this.downloadViewModel = downloadViewModel;
        this.categoryViewModel = categoryViewModel;
        this.hotShortsViewModel = hotShortsViewModel;
        this.gossipViewModel = gossipViewModel;
        this.navigator = navigator;
    }

    @Override
    public final Unit invoke(AnimatedContentScope scope, NavBackStackEntry entry, Composer composer, Integer changed) {
        BrowserRoutesKt.MainRoute(browserViewModel, proxyViewModel, downloadViewModel, categoryViewModel, hotShortsViewModel, gossipViewModel, navigator, composer, 0);
        return Unit.INSTANCE;
    }
}
