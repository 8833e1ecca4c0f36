/*
 * Builds the home screen as a Scaffold whose bottom bar and body come from HomeBottomBar and
 * HomeScreenContent, which both receive the same saved tab index, so a write to it from either
 * side changes the visible tab. Browser state, update info and ad media are collected from the
 * BrowserViewModel as Compose State. A non-null update or ad sets a local flag that opens the
 * matching dialog. The tab indices survive recreation through rememberSaveable, while the dialog
 * flags are plain remembered state that is handed down to the dialog actions.
 */
package app.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.ad.AdDialog
import app.browser.home.BrowserViewModel
import app.category.CategoryViewModel
import app.download.ui.DownloadViewModel
import app.link.AdLinkAction
import app.web.screen.WebReportViewModel
import com.daldaro.browser.UpdateInfo
import com.daldaro.browser.data.HomeADMedia
import com.daldaro.browser.ui.gossip.GossipViewModel
import com.daldaro.browser.ui.shorts.hot.HotShortsViewModel
import com.daldaro.browser.vm.ProxyViewModel

/**
 * Wraps the bottom items in a NavigationBar with a 5 dp shadow; the item list, selected index,
 * handler and navigator go straight to BottomNavItems.
 */
@Composable
fun BottomNavigation(
    items: List<*>,
    selectedIndex: Int,
    navigator: BrowserViewModel,
    downloadViewModel: DownloadViewModel,
    actions: NavigationHandler,
) {
    NavigationBar(modifier = Modifier.shadow(5.dp)) {
        BottomNavItems(items, selectedIndex, actions, navigator)
    }
}

@Composable
fun HomeScreen(
    navigator: BrowserViewModel,
    proxyModel: ProxyViewModel,
    onUrlChanged: (String) -> Unit,
    onBackClick: () -> Unit,
    downloadViewModel: DownloadViewModel,
    shortsNavigator: CategoryViewModel,
    hotShortsModel: HotShortsViewModel,
    gossipModel: GossipViewModel,
    onRefresh: () -> Unit,
    onSearchClick: () -> Unit,
    onShortsClick: () -> Unit,
    onHotClick: () -> Unit,
    onProfileClick: () -> Unit,
    onTabSelected: (Int) -> Unit,
    onPageChanged: (Int, String) -> Unit,
) {
    // Tied to this composition, so coroutines that the bottom bar launches in it are cancelled
    // when HomeScreen leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    val state = navigator.browserState.collectAsState()
    val listState = rememberLazyListState()
    // The selected tab (看世界 first) and the index the tab handler last saw.
    val pagerState = rememberSaveable { mutableIntStateOf(1) }
    val lastPageState = rememberSaveable { mutableIntStateOf(1) }
    val updateInfoState = navigator.updateInfoState.collectAsState()
    val adMediaState = navigator.adMediaState.collectAsState()
    // The dialog flags use plain remember, so after a configuration change they restart as false,
    // and the effects below set them again if the values are still non-null.
    val updateDialogShown = remember { mutableStateOf(false) }
    val adDialogShown = remember { mutableStateOf(false) }
    // Obtained from the nearest ViewModelStoreOwner, so the bottom bar and the content share one
    // WebReportViewModel instance.
    val bottomBarConfig: WebReportViewModel = viewModel()

    // A newer version or a home ad coming in opens its dialog.
    val updateInfo = updateInfoState.value
    // Keyed on the value, so it reruns only when the update info changes; a later null never
    // clears the flag, which leaves closing to whatever holds updateDialogShown.
    LaunchedEffect(updateInfo) {
        if (updateInfo != null) updateDialogShown.value = true
    }
    val adMedia = adMediaState.value
    LaunchedEffect(adMedia) {
        if (adMedia != null) adDialogShown.value = true
    }

    // The ad dialog needs both the flag and a non-null ad; the same adDialogShown state goes to
    // both actions, so either of them can change it.
    if (adDialogShown.value) {
        val ad = adMediaState.value
        if (ad != null) {
            AdDialog(
                null,
                ad,
                AdLinkAction(navigator, onUrlChanged, adDialogShown),
                AdDismissAction(navigator, adDialogShown),
            )
        }
    }

    // A new HomeBottomBar and a new HomeScreenContent are built on each recomposition and invoked
    // at once; the content gets the Scaffold's inner padding so it is not drawn under the bar.
    Scaffold(
        bottomBar = {
            HomeBottomBar(
                navigator, downloadViewModel, state, pagerState, listState, coroutineScope, bottomBarConfig, proxyModel,
                lastPageState
            ).invoke()
        },
    ) { innerPadding ->
        HomeScreenContent(
            pagerState, state, navigator, shortsNavigator, proxyModel, onUrlChanged, onBackClick,
            onRefresh, onSearchClick, onShortsClick, downloadViewModel, onHotClick, onProfileClick,
            hotShortsModel, onTabSelected, gossipModel, onPageChanged, bottomBarConfig,
            updateInfoState, updateDialogShown
        ).invoke(innerPadding)
    }
}
