package app.browser.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.calc.LockScreen
import app.calc.PasscodeMode
import app.desktopicon.DesktopIconScreen
import app.download.ui.DownloadItemClickAction
import app.download.ui.DownloadScreen
import app.download.ui.DownloadViewModel
import app.home.HomeScreen
import app.lockscreen.LockSettingsScreen
import app.text.UrlText
import app.ui.category.CategoryViewModel
import app.web.screen.WebRoutePage
import category.CategoryScreen
import com.daldaro.browser.ui.gossip.detail.GossipDetailViewModel
import com.daldaro.browser.ui.gossip.detail.GossipDetailScreen
import com.daldaro.browser.ui.shorts.hot.HotShortsPlayer
import com.daldaro.browser.ui.gossip.GossipViewModel
import com.daldaro.browser.ui.search.SearchScreen
import com.daldaro.browser.ui.shorts.hot.HotShortsViewModel
import com.daldaro.browser.ui.web.WebViewNavigator
import com.daldaro.browser.vm.ProxyViewModel

// The screens of the graph's routes, called by the route-content classes; the navigator's handlers move between them.

@Composable
fun MainRoute(
    browserViewModel: BrowserViewModel,
    proxyViewModel: ProxyViewModel,
    downloadViewModel: DownloadViewModel,
    categoryViewModel: CategoryViewModel,
    hotShortsViewModel: HotShortsViewModel,
    gossipViewModel: GossipViewModel,
    navigator: BrowserNavigator,
) {
    HomeScreen(
        navigator = browserViewModel,
        proxyModel = proxyViewModel,
        onUrlChanged = { navigator.openWeb.invoke(it) },
        onBackClick = { navigator.openDownloads.invoke() },
        downloadViewModel = downloadViewModel,
        shortsNavigator = categoryViewModel,
        hotShortsModel = hotShortsViewModel,
        gossipModel = gossipViewModel,
        onRefresh = { navigator.openCategory.invoke(null) },
        onSearchClick = { navigator.openSearch.invoke() },
        onShortsClick = { navigator.openSettings.invoke() },
        onHotClick = { navigator.openDesktopIcon.invoke() },
        onProfileClick = { navigator.openSetLockPassword.invoke() },
        onTabSelected = { navigator.openHotDetail.invoke(it) },
        onPageChanged = { id, title -> navigator.openGossipDetail.invoke(id, title) },
    )
}

@Composable
fun WebRoute(downloadViewModel: DownloadViewModel, navigator: BrowserNavigator, entry: NavBackStackEntry) {
    val scope = rememberCoroutineScope()
    val webNavigator = remember(scope) { WebViewNavigator(scope) }
    WebRoutePage(
        url = entry.arguments?.getString("url").orEmpty(),
        downloadViewModel = downloadViewModel,
        navigator = webNavigator,
        scope = scope,
        onBack = { navigator.navigateUp.invoke() },
    )
}

@Composable
fun SettingRoute(browserViewModel: BrowserViewModel, downloadViewModel: DownloadViewModel, navigator: BrowserNavigator) {
    LockSettingsScreen(
        hideTopBar = false,
        onBack = { navigator.navigateUp.invoke() },
        onChangeDesktopIconClick = { navigator.openDesktopIcon.invoke() },
        onSetPasswordClick = { navigator.openSetLockPassword.invoke() },
        onDownloadClick = { navigator.openDownloads.invoke() },
        browserViewModel = browserViewModel,
        downloadViewModel = downloadViewModel,
    )
}

@Composable
fun DesktopIconRoute(navigator: BrowserNavigator) {
    DesktopIconScreen(onBack = { navigator.navigateUp.invoke() })
}

@Composable
fun SetLockPasswordRoute(navigator: BrowserNavigator) {
    LockScreen(onBack = { navigator.navigateUp.invoke() }, mode = PasscodeMode.SET)
}

@Composable
fun DownloadRoute(downloadViewModel: DownloadViewModel, navigator: BrowserNavigator) {
    DownloadScreen(downloadViewModel, onBack = DownloadItemClickAction(2, navigator) as () -> Unit)
}

@Composable
fun SearchRoute(navigator: BrowserNavigator) {
    SearchScreen(onQueryChange = { navigator.openWeb.invoke(UrlText.toWebUrl(it)) }, onBack = { navigator.navigateUp.invoke() })
}

@Composable
fun CategoryRoute(categoryViewModel: CategoryViewModel, navigator: BrowserNavigator, entry: NavBackStackEntry) {
    CategoryScreen(categoryViewModel, onLinkClick = { navigator.openWeb.invoke(it) })
}

@Composable
fun HotDetailShortsRoute(hotShortsViewModel: HotShortsViewModel, navigator: BrowserNavigator, entry: NavBackStackEntry) {
    HotShortsPlayer(hotShortsViewModel, entry.arguments?.getInt("index") ?: 0, onOpenUrl = { navigator.openWeb.invoke(it) })
}

@Composable
fun GossipDetailRoute(navigator: BrowserNavigator, entry: NavBackStackEntry) {
    val viewModel: GossipDetailViewModel = viewModel()
    GossipDetailScreen(
        gossipId = entry.arguments?.getInt("id") ?: -1,
        title = entry.arguments?.getString("title").orEmpty(),
        viewModel = viewModel,
        onNavigateUp = { navigator.navigateUp.invoke() },
        onAdsItemClick = { navigator.openWeb.invoke(it.url) },
    )
}
