/*
 * Registers ten navigation routes on a NavGraphBuilder when run as the NavHost builder block. It
 * holds six view models and the BrowserNavigator and gives each route's content class only the
 * ones it needs, wrapped in a composable lambda with its own key. The route patterns must match
 * the strings the handlers build, such as category_route/ plus an id for category_route/{id}, so
 * changing a pattern means changing the handler that targets it.
 */
package app.browser.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.download.ui.DownloadViewModel;
import app.ui.category.CategoryViewModel;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavGraphBuilder;
import kotlin.collections.CollectionsKt;
import app.lockscreen.ActionBlock;
import app.ui.screen.RouteConfigLambda;
import app.web.screen.NavigationGraphBuilder;

import com.daldaro.browser.ui.gossip.GossipViewModel;
import com.daldaro.browser.ui.shorts.hot.HotShortsViewModel;
import com.daldaro.browser.vm.ProxyViewModel;

import java.util.List;

public final class NavHostGraphBuilder implements Function1<Object, Unit> {
    /**
     * Holds the DownloadViewModel, passed to the main, web, setting and download routes.
     */
    public final DownloadViewModel $browserNavigator;
    /**
     * Holds the ProxyViewModel, used only by the main route.
     */
    public final ProxyViewModel $browserSettingsDataStore;
    /**
     * Holds the CategoryViewModel, used by the main and category routes.
     */
    public final CategoryViewModel $domainUpdateManager;
    /**
     * Holds the HotShortsViewModel, used by the main and hot-detail shorts routes.
     */
    public final HotShortsViewModel $hotShortsRepository;
    /**
     * Holds the GossipViewModel, used only by the main route.
     */
    public final GossipViewModel $webNavigator;
    /**
     * Holds the BrowserViewModel, used by the main and setting routes.
     */
    public final BrowserViewModel $webPageLoader;
    /**
     * The BrowserNavigator handed to every route's content class.
     */
    public final BrowserNavigator $navigator;

    public NavHostGraphBuilder(BrowserViewModel browserViewModel, ProxyViewModel proxyViewModel, DownloadViewModel downloadViewModel, CategoryViewModel categoryViewModel, HotShortsViewModel hotShortsViewModel, GossipViewModel gossipViewModel, BrowserNavigator browserNavigator) {
        this.$webPageLoader = browserViewModel;
        this.$browserSettingsDataStore = proxyViewModel;
        this.$browserNavigator = downloadViewModel;
        this.$domainUpdateManager = categoryViewModel;
        this.$hotShortsRepository = hotShortsViewModel;
        this.$webNavigator = gossipViewModel;
        this.$navigator = browserNavigator;
    }

    @Override
    public final Unit invoke(Object obj) {
        NavGraphBuilder NavHost = (NavGraphBuilder) obj;
        // Kotlin's parameter check throws if the builder is null, before any route is added.
        Intrinsics.checkNotNullParameter(NavHost, "$this$NavHost");
        BrowserViewModel browserViewModel = this.$webPageLoader;
        ProxyViewModel proxyViewModel = this.$browserSettingsDataStore;
        CategoryViewModel categoryViewModel = this.$domainUpdateManager;
        GossipViewModel gossipViewModel = this.$webNavigator;
        BrowserNavigator browserNavigator = this.$navigator;
        DownloadViewModel downloadViewModel = this.$browserNavigator;
        // The main route gets all six view models plus the navigator; the first argument is the
        // lambda's key, and each route below uses a different one.
        ComposableLambda mainRouteContent = ComposableLambdaKt.composableLambdaInstance(1169600692, true, new MainRouteContent(browserViewModel, proxyViewModel, downloadViewModel, categoryViewModel, this.$hotShortsRepository, gossipViewModel, browserNavigator));
        // main_route has no path placeholders, and null is passed as its argument list.
        NavRoutes.composable(NavHost, "main_route", null, mainRouteContent);
        // The {id} slot is filled by CategoryRouteHandler kind 0, for example category_route/7.
        NavRoutes.composable(NavHost, "category_route/{id}", null, ComposableLambdaKt.composableLambdaInstance(1421358045, true, new CategoryRouteContent(categoryViewModel, this.$navigator)));
        // WebRouteHandler kind 0 encodes the URL with Uri.encode so that slashes in it cannot
        // split this single {url} segment.
        NavRoutes.composable(NavHost, "web_route/{url}", null, ComposableLambdaKt.composableLambdaInstance(559053884, true, new WebRouteContent(this.$browserNavigator, this.$navigator)));
        NavRoutes.composable(NavHost, "setting_route", null, ComposableLambdaKt.composableLambdaInstance(-303250277, true, new SettingRouteContent(this.$webPageLoader, this.$browserNavigator, this.$navigator)));
        NavRoutes.composable(NavHost, "desktop_icon_route", null, ComposableLambdaKt.composableLambdaInstance(-1165554438, true, new DesktopIconRouteContent(this.$navigator)));
        NavRoutes.composable(NavHost, "set_lock_password", null, ComposableLambdaKt.composableLambdaInstance(-2027858599, true, new SetLockPasswordRouteContent(this.$navigator)));
        NavRoutes.composable(NavHost, "download_route", null, ComposableLambdaKt.composableLambdaInstance(1404804536, true, new DownloadRouteContent(this.$browserNavigator, this.$navigator)));
        NavRoutes.composable(NavHost, "search_route", null, ComposableLambdaKt.composableLambdaInstance(542500375, true, new SearchRouteContent(this.$navigator)));
        // Only the hot-detail and gossip-detail routes pass argument lists; the index argument is
        // configured by an ActionBlock(2) block.
        List list2 = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("index", new ActionBlock(2)));
        NavRoutes.composable(NavHost, "hot_detail_shorts_route/{index}", list2, ComposableLambdaKt.composableLambdaInstance(-319803786, true, new HotDetailShortsRouteContent(this.$hotShortsRepository, this.$navigator)));
        // The title travels as a query parameter after the id, matching the ?title= that
        // GossipDetailRouteBuilder appends; id and title are configured by
        // NavigationGraphBuilder(1) and RouteConfigLambda(5).
        NavRoutes.composable(NavHost, "gossip_detail_route/{id}?title={title}", CollectionsKt.listOf(NamedNavArgumentKt.navArgument("id", new NavigationGraphBuilder(1)), NamedNavArgumentKt.navArgument("title", new RouteConfigLambda(5))), ComposableLambdaKt.composableLambdaInstance(-1182107947, true, new GossipDetailRouteContent(this.$navigator)));
        return Unit.INSTANCE;
    }
}
