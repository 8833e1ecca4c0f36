package app.web.screen

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import app.download.ui.DownloadViewModel
import com.daldaro.browser.ui.web.WebViewNavigator
import kotlinx.coroutines.CoroutineScope

/** The web nav host's graph: the one route web_view_route/{url}. */
typealias WebNavGraphBuilder = WebViewRouteBuilder

typealias WebDownloadListener = WebViewDownloadListener

typealias WebLongClickListener = HitTestLongClickListener

/** The periodic web report's holder: the timer and [WebReportViewModel.report]. */
typealias WebReporter = WebReportViewModel

/** The web view's handlers of the navigator's events (back, forward, reload, load). */
class WebViewEventListener(
    webView: WebView,
    val onBack: (Boolean) -> Unit,
    onNavigate: (String) -> Unit,
    onAction: () -> Unit,
) {
    val navigateBack = NavigateBackAction(webView, onNavigate, onAction, 1)
    val navigateForward: () -> Any? = { webView.goForward() }
    val reload: () -> Any? = { webView.reload() }
    val load = WebLoadAction(1, webView)
}

/** True when the web nav host has an earlier page below the top one. */
class WebBackCallback(private val holder: WebReportHolder) : () -> Boolean {
    override fun invoke(): Boolean = holder.navController?.previousBackStackEntry != null
}

/** One page of the web nav host. */
@Composable
fun WebViewScreen(
    webUrl: String,
    downloadViewModel: DownloadViewModel,
    navigator: WebViewNavigator,
    onDrawerClick: () -> Unit,
    onGoHomePage: (String) -> Any?,
    onBack: () -> Boolean,
    onBackToSearch: () -> Unit,
    onDownload: (String, String) -> Unit,
    onMenuClick: (View) -> Unit,
    snackbarHostState: SnackbarHostState,
    appViewModel: Any?,
) {
    WebPageScreen(
        url = webUrl,
        downloadViewModel = downloadViewModel,
        navigator = navigator,
        onBack = { onBackToSearch() },
        onNavigate = { onGoHomePage(it) },
        onAction = onDrawerClick,
        onDownload = { file, url -> onDownload(file.absolutePath, url) },
        onSaveImage = {},
        onExit = { onBackToSearch() },
        snackbarHostState = snackbarHostState,
    )
}

/** The body of the web tab: the web nav host showing [url]. */
@Composable
fun WebScreenContent(
    url: String?,
    downloadViewModel: DownloadViewModel,
    customView: MutableState<View?>,
    navigator: WebViewNavigator,
    onMenuClick: () -> Unit,
    snackbarHostState: SnackbarHostState,
    scope: CoroutineScope,
) {
    WebScreen(
        url ?: "about:blank",
        downloadViewModel,
        Modifier.fillMaxSize(),
        { onMenuClick() },
        { _, _ -> },
        navigator,
        {},
        snackbarHostState,
    )
}

/** The menu sheet: back, forward, reload and the app menu; each closes the sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebBottomSheetContent(
    navigator: WebViewNavigator,
    scope: CoroutineScope,
    sheetState: SheetState,
    onMenuClick: () -> Unit,
    sheetValue: MutableState<SheetValue>,
) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        IconButton(onClick = { NavigateBackAction(navigator, scope, sheetState, 0).invoke() }) {
            Icon(Icons.Filled.ArrowBack, contentDescription = "后退")
        }
        IconButton(onClick = { ChainedAction({ navigator.navigateForward() }, scope, sheetState, sheetValue).invoke() }) {
            Icon(Icons.Filled.ArrowForward, contentDescription = "前进")
        }
        IconButton(onClick = { ChainedAction({ navigator.reload() }, scope, sheetState, sheetValue).invoke() }) {
            Icon(Icons.Filled.Refresh, contentDescription = "刷新")
        }
        IconButton(onClick = { ChainedAction(onMenuClick, scope, sheetState, sheetValue).invoke() }) {
            Icon(Icons.Filled.MoreVert, contentDescription = "菜单")
        }
    }
}

/** Closes the menu sheet. */
@OptIn(ExperimentalMaterial3Api::class)
class WebScreenStateEffect(private val sheetState: SheetState, completion: kotlin.coroutines.Continuation<*>? = null) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}

/** Closes the menu sheet after a menu action. */
@OptIn(ExperimentalMaterial3Api::class)
class BottomSheetStateEffect(
    private val sheetState: SheetState,
    private val sheetValue: MutableState<SheetValue>,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}

/** Saves the image at [url] (http(s) or data:) to the pictures; a toast tells when it is done. */
fun saveImageToGallery(context: Context, url: String) {
    ImageSaveAction(mutableStateOf<String?>(url), context, mutableStateOf(true)).invoke()
}
