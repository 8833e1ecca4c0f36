/*
 * Renders the home body for the tab index held in pagerState. It picks the matching NavigationItem
 * from the browser UI state's homeExtraBottoms and draws it through NavItemContent, under a
 * saveable state holder keyed by the item label. When update info is present, it also overlays the
 * update dialog. All inputs arrive by constructor from HomeScreen and are read during invoke, so
 * the State values current at composition decide what is shown.
 */
package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier

import app.browser.home.BrowserViewModel
import app.category.CategoryViewModel
import app.download.ui.DownloadViewModel
import app.home.flow.StartupTask
import app.update.UpdateDialog
import app.web.screen.WebReportViewModel
import com.daldaro.browser.BrowserUiState
import com.daldaro.browser.UpdateInfo
import com.daldaro.browser.data.NavigationItem
import com.daldaro.browser.ui.gossip.GossipViewModel
import com.daldaro.browser.ui.shorts.hot.HotShortsViewModel
import com.daldaro.browser.vm.ProxyViewModel

/**
 * Holds every callback and view model that NavItemContent needs, besides the update info and
 * dialog flag, and passes them on unchanged.
 */
class HomeScreenContent(
    val pagerState: MutableIntState,
    val uiState: State<BrowserUiState>,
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
    val bottomBarConfig: WebReportViewModel,
    val updateInfoState: State<UpdateInfo?>,
    val updateDialogShown: MutableState<Boolean>,
) {

    /** The selected tab's content (an index past the end shows the last tab), kept per tab label; and the update dialog. */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // One holder serves all tabs and each label gets its own saved slot, so switching away
        // from a tab and back restores its saved state; two items with the same label would share
        // one slot.
        val holder = rememberSaveableStateHolder()
        Box(Modifier.fillMaxSize().padding(innerPadding)) {
            val pageIndex = pagerState.intValue
            // homeExtraBottoms must not be empty, because last() throws on an empty list. With 3
            // items and index 5, 5 > 2 picks the last item, while index 1 picks the item at
            // position 1; a negative index reaches get and throws.
            val item: NavigationItem = if (pageIndex > uiState.value.homeExtraBottoms.size - 1)
                uiState.value.homeExtraBottoms.last()
            else
                uiState.value.homeExtraBottoms.get(pagerState.intValue)
            val label = item.label
            holder.SaveableStateProvider(label) {
                NavItemContent(
                    item, navigator, shortsNavigator, proxyModel, onUrlChanged,
                    onBackClick, onRefresh, onSearchClick, onShortsClick, downloadViewModel,
                    onHotClick, onProfileClick, hotShortsModel, onTabSelected, gossipModel,
                    onPageChanged, pagerState, bottomBarConfig
                ).invoke()
            }
            // The dialog is composed whenever update info exists, and its visibility comes from
            // the flag's current value; StartupTask receives the info, the navigator, that same
            // flag state and the number 1.
            val info = updateInfoState.value
            if (info != null) {
                val dialogShown = this@HomeScreenContent.updateDialogShown
                UpdateDialog(
                    dialogShown.value,
                    "发现新版本 " + info.version,
                    info.content,
                    info.downloadUrl,
                    StartupTask(info, navigator, dialogShown, 1),
                )
            }
        }
    }
}
