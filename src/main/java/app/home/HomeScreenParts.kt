package app.home

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.browser.home.BrowserViewModel
import app.download.ui.DownloadViewModel
import app.web.screen.WebReportViewModel
import coil.compose.AsyncImage
import com.daldaro.browser.BrowserUiState
import com.daldaro.browser.data.NavigationItem
import com.daldaro.browser.vm.ProxyViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger
import network.NetworkChecker

/** Kind 0: back to the first tab (a web tab's menu button). */
typealias TabIndexAction = DispatchAction

/** The home ad dialog's dismiss request. */
typealias AdController = () -> Unit

/** The bottom bar's tabs: icon (local or the server's) and label; a click goes through NavigationItemClick. */
@Composable
fun RowScope.BottomNavItems(items: List<*>, selectedIndex: Int, actions: NavigationHandler, navigator: BrowserViewModel) {
    items.forEachIndexed { index, any ->
        val item = any as NavigationItem
        val click = remember(actions, index, item) { NavigationItemClick(actions, index, item, navigator) }
        NavigationBarItem(
            selected = index == selectedIndex,
            onClick = click,
            icon = {
                val res = item.iconResId
                if (res != null) {
                    Icon(painterResource(res), contentDescription = null, modifier = Modifier.size(24.dp))
                } else {
                    AsyncImage(model = item.iconUrl, contentDescription = null, modifier = Modifier.size(24.dp))
                }
            },
            label = { Text(item.labelResId?.let { stringResource(it) } ?: item.label) },
        )
    }
}

/** The home screen's bottom bar: the tabs of the browser state, selected through NavigationHandler. */
class HomeBottomBar(
    private val navigator: BrowserViewModel,
    private val downloadViewModel: DownloadViewModel,
    private val state: State<BrowserUiState>,
    private val pagerState: MutableIntState,
    private val listState: LazyListState,
    private val scope: CoroutineScope,
    private val reportViewModel: WebReportViewModel,
    private val proxyViewModel: ProxyViewModel,
    private val lastPageState: MutableIntState,
) {
    @Composable
    operator fun invoke() {
        val context = LocalContext.current
        val handler = remember(context) {
            NavigationHandler(
                NetworkChecker(context), scope, reportViewModel, navigator, proxyViewModel, lastPageState, pagerState, state,
            )
        }
        BottomNavigation(state.value.homeExtraBottoms, pagerState.intValue, navigator, downloadViewModel, handler)
    }
}

/** Run when the first tab is chosen again on a connected network: logs the network's state. */
class NetworkCheckAction(private val checker: NetworkChecker) : suspend (CoroutineScope) -> Unit {
    constructor(checker: NetworkChecker, continuation: Continuation<*>?) : this(checker)

    override suspend fun invoke(scope: CoroutineScope) {
        AppLogger.log("network connected: ${checker.isConnected()}")
    }
}
