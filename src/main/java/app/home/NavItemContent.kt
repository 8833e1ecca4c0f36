package app.home

import app.browser.home.BrowserViewModel
import app.category.CategoryViewModel
import app.download.ui.DownloadScreen
import app.download.ui.DownloadViewModel
import app.home.flow.IndexScreens
import app.lockscreen.LockSettingsScreen
import shorts.screen.ShortsScreen
import app.web.screen.WebReportViewModel
import app.web.screen.WebScreen
import com.daldaro.browser.data.NavigationItem
import com.daldaro.browser.ui.gossip.GossipScreen
import com.daldaro.browser.ui.gossip.GossipViewModel
import com.daldaro.browser.ui.shorts.hot.HotShortsViewModel
import com.daldaro.browser.vm.ProxyViewModel
import compose.ContentRenderer

class NavItemContent(
    val item: NavigationItem,
    val navigator: BrowserViewModel,
    val shortsNavigator: CategoryViewModel,
    val proxyModel: ProxyViewModel,
    val onUrlChanged: (String) -> Unit,
    val onBackClick: () -> Unit,
    val onRefresh: () -> Unit,
    val onSearchClick: () -> Unit,
    val onShortsClick: () -> Unit,
    val downloadViewModel: DownloadViewModel,
    val onHotClick: () -> Unit,
    val onProfileClick: () -> Unit,
    val hotShortsModel: HotShortsViewModel,
    val onTabSelected: (Int) -> Unit,
    val gossipModel: GossipViewModel,
    val onPageChanged: (Int, String) -> Unit,
    val pagerState: V.j0_2,
    val bottomBarConfig: WebReportViewModel,
) : (V.j_2, Int) -> Unit {

    override fun invoke(composer: V.j_2, changed: Int) {
        if ((changed and 11) == 2 && composer.z()) {
            composer.e()
        } else {
            val item = this.item
            // Branches follow the ordinal of the item's navigation type
            when (item.type.ordinal) {
                0 -> {
                    composer.I(907525355)
                    IndexScreens.renderProxyScreen(navigator, shortsNavigator, proxyModel, onUrlChanged, onBackClick, null, null, onRefresh, onSearchClick, onShortsClick, downloadViewModel, composer, 584, 8)
                    composer.w()
                }

                1 -> {
                    composer.I(907546564)
                    DownloadScreen(downloadViewModel, null, composer, 8, 2)
                    composer.w()
                }

                2 -> {
                    composer.I(907549573)
                    ContentRenderer.render(0, composer)
                    composer.w()
                }

                3 -> {
                    composer.I(907552068)
                    LockSettingsScreen(null, true, null, onHotClick, onProfileClick, onBackClick, navigator, proxyModel, downloadViewModel, composer, 153092144, 5)
                    composer.w()
                }

                4 -> {
                    composer.I(-1929510644)
                    val url = item.webUrl ?: "about:blank"
                    val pagerState = this.pagerState
                    val stateChanged = composer.H(pagerState)
                    var action = composer.g()
                    if (stateChanged || action === V.j_2.a_2.a) {
                        action = TabIndexAction(0, pagerState)
                        composer.x(action)
                    }
                    WebScreen(url, downloadViewModel, null, null, action as () -> Unit, false, bottomBarConfig, null, composer, 2293824, 140)
                    composer.w()
                }

                5 -> {
                    composer.I(907569229)
                    ShortsScreen(null, hotShortsModel, onTabSelected, onUrlChanged, composer, 64)
                    composer.w()
                }

                6 -> {
                    composer.I(907578727)
                    GossipScreen(null, gossipModel, onPageChanged, onUrlChanged, composer, 64)
                    composer.w()
                }

                else -> {
                    composer.I(907524867)
                    composer.w()
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
