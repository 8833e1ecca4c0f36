package app.browser.home;

import app.download.ui.DownloadViewModel;
import app.ui.category.CategoryViewModel;
import app.util.AppUtils;
import app.lockscreen.ActionBlock;
import app.ui.screen.RouteConfigLambda;
import app.web.screen.NavigationGraphBuilder;

import com.daldaro.browser.ui.gossip.GossipViewModel;
import com.daldaro.browser.ui.shorts.hot.HotShortsViewModel;
import com.daldaro.browser.vm.ProxyViewModel;

import java.util.List;

public final class NavHostGraphBuilder implements R6.l_2 {
    public final DownloadViewModel $browserNavigator;
    public final ProxyViewModel $browserSettingsDataStore;
    public final CategoryViewModel $domainUpdateManager;
    public final HotShortsViewModel $hotShortsRepository;
    public final GossipViewModel $webNavigator;
    public final BrowserViewModel $webPageLoader;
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
    public final Object b(Object obj) {
        nav.C_2 NavHost = (nav.C_2) obj;
        S6.l_2.f(NavHost, "$this$NavHost");
        BrowserViewModel browserViewModel = this.$webPageLoader;
        ProxyViewModel proxyViewModel = this.$browserSettingsDataStore;
        CategoryViewModel categoryViewModel = this.$domainUpdateManager;
        GossipViewModel gossipViewModel = this.$webNavigator;
        BrowserNavigator browserNavigator = this.$navigator;
        DownloadViewModel downloadViewModel = this.$browserNavigator;
        d0.a_2 mainRouteContent = new d0.a_2(1169600692, true, new MainRouteContent(browserViewModel, proxyViewModel, downloadViewModel, categoryViewModel, this.$hotShortsRepository, gossipViewModel, browserNavigator));
        m3.s_2.a(NavHost, "main_route", null, mainRouteContent, 254);
        m3.s_2.a(NavHost, "category_route/{id}", null, new d0.a_2(1421358045, true, new CategoryRouteContent(categoryViewModel, this.$navigator)), 254);
        m3.s_2.a(NavHost, "web_route/{url}", null, new d0.a_2(559053884, true, new WebRouteContent(this.$browserNavigator, this.$navigator)), 254);
        m3.s_2.a(NavHost, "setting_route", null, new d0.a_2(-303250277, true, new SettingRouteContent(this.$webPageLoader, this.$browserNavigator, this.$navigator)), 254);
        m3.s_2.a(NavHost, "desktop_icon_route", null, new d0.a_2(-1165554438, true, new DesktopIconRouteContent(this.$navigator)), 254);
        m3.s_2.a(NavHost, "set_lock_password", null, new d0.a_2(-2027858599, true, new SetLockPasswordRouteContent(this.$navigator)), 254);
        m3.s_2.a(NavHost, "download_route", null, new d0.a_2(1404804536, true, new DownloadRouteContent(this.$browserNavigator, this.$navigator)), 254);
        m3.s_2.a(NavHost, "search_route", null, new d0.a_2(542500375, true, new SearchRouteContent(this.$navigator)), 254);
        List list2 = AppUtils.singletonListOf(AppUtils.buildNamedValue("index", new ActionBlock(2)));
        m3.s_2.a(NavHost, "hot_detail_shorts_route/{index}", list2, new d0.a_2(-319803786, true, new HotDetailShortsRouteContent(this.$hotShortsRepository, this.$navigator)), 252);
        m3.s_2.a(NavHost, "gossip_detail_route/{id}?title={title}", E6.l_2.E(new l3.d_2[]{AppUtils.buildNamedValue("id", new NavigationGraphBuilder(1)), AppUtils.buildNamedValue("title", new RouteConfigLambda(5))}), new d0.a_2(-1182107947, true, new GossipDetailRouteContent(this.$navigator)), 252);
        return D6.t_2.a;
    }
}
