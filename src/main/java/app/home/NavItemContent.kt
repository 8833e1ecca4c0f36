/*
 * Chooses and draws one home tab's screen from a NavigationItem by branching on the ordinal of its
 * type. The branches lead to the index, download, renderer, lock settings, web, shorts or gossip
 * screen, and each passes on only the view models and callbacks that its screen takes. Because the
 * choice rests on ordinals, reordering the type's constants changes which screen each item shows.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember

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

/**
 * Carries the tab's item plus everything any branch needs; HomeScreenContent builds a new instance
 * on each composition.
 */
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
    val pagerState: MutableIntState,
    val bottomBarConfig: WebReportViewModel,
) {

    /** The tab's content, by the ordinal of its navigation type. */
    @Composable
    operator fun invoke() {
            val item = this.item
            // Branches follow the ordinal of the item's navigation type
            when (item.type.ordinal) {
                // Ordinal 0 renders the index screen, with its two optional arguments passed as
                // null.
                0 -> {
                    IndexScreens.renderHomeTab(navigator, shortsNavigator, proxyModel, onUrlChanged, onBackClick, null, null, onRefresh, onSearchClick, onShortsClick, downloadViewModel)
                }

                1 -> {
                    DownloadScreen(downloadViewModel, null)
                }

                2 -> {
                    ContentRenderer.render()
                }

                3 -> {
                    // The lock settings screen gets hideTopBar set to true and reuses the hot,
                    // profile and back callbacks for its three click handlers.
                    LockSettingsScreen(hideTopBar = true, onChangeDesktopIconClick = onHotClick, onSetPasswordClick = onProfileClick, onDownloadClick = onBackClick, browserViewModel = navigator, proxyViewModel = proxyModel, downloadViewModel = downloadViewModel)
                }

                4 -> {
                    // A web item without a webUrl loads about:blank instead.
                    val url = item.webUrl ?: "about:blank"
                    val pagerState = this.pagerState
                    // Keyed on the pager state, so the same TabIndexAction is kept across
                    // recompositions, and a new one is built only if a different MutableIntState
                    // arrives.
                    val action = remember(pagerState) { TabIndexAction(0, pagerState) }
                    // The web screen hides its top bar and receives the shared WebReportViewModel
                    // as its report model.
                    WebScreen(url = url, downloadViewModel = downloadViewModel, onMenuClick = action, showTopBar = false, reportViewModel = bottomBarConfig)
                }

                5 -> {
                    ShortsScreen(shortsNavigator, hotShortsModel, onTabSelected, onUrlChanged)
                }

                6 -> {
                    GossipScreen(model = gossipModel, onTabClick = onPageChanged, onUrlClick = onUrlChanged)
                }

                else -> {
                    // Ordinals above 6 have no screen and throw NoWhenBranchMatchedException
                    // during composition.
                    throw NoWhenBranchMatchedException()
                }
            }
    }
}
