package app.web.screen

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.download.ui.DownloadViewModel
import app.home.flow.PlayerToggle
import com.daldaro.browser.ui.web.WebViewNavigator
import kotlinx.coroutines.CoroutineScope

/** One page of the web nav host. */
@Composable
fun WebViewScreen(
    webUrl: String,
    downloadViewModel: DownloadViewModel,
    navigator: WebViewNavigator,
    onDrawerClick: () -> Unit,
    onGoHomePage: (String) -> Any?,
    onBack: () -> Any?,
    onBackToSearch: () -> Unit,
    onDownload: (String, String) -> Unit,
    onMenuClick: (View?) -> Unit,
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
        onDownload = onDownload,
        onSaveImage = onMenuClick,
        onExit = { onBackToSearch() },
        snackbarHostState = snackbarHostState,
    )
}

/**
 * The body of the web tab: the web nav host showing [url]; a page's full-screen view goes to [customView], visited
 * pages to the history (in [scope]).
 */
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
    val onPage = remember(scope) { UrlPairHandler(scope) }
    WebScreen(
        url ?: "about:blank",
        downloadViewModel,
        Modifier.fillMaxSize(),
        remember(customView) { PlayerToggle(customView, 1) },
        { pageUrl, title -> onPage.invoke(pageUrl, title) },
        navigator,
        {},
        snackbarHostState,
    )
}

/**
 * web_route's page: the web nav host on [url]; a page's full-screen view shows over it with the system bars hidden,
 * and visited pages go to the history (in [scope]).
 */
@Composable
fun WebRoutePage(url: String, downloadViewModel: DownloadViewModel, navigator: WebViewNavigator, scope: CoroutineScope, onBack: () -> Unit) {
    val customView = remember { mutableStateOf<View?>(null) }
    val context = LocalContext.current
    val onPage = remember(scope) { UrlPairHandler(scope) }
    DisposableEffect(customView.value) {
        EffectCallback(context, 0, customView).invoke(this) as DisposableEffectResult
    }
    Box {
        WebScreen(
            url,
            downloadViewModel,
            Modifier,
            remember(customView) { PlayerToggle(customView, 1) },
            { pageUrl, title -> onPage.invoke(pageUrl, title) },
            navigator,
            onBack,
            remember { SnackbarHostState() },
        )
        customView.value?.let { view -> AndroidView(factory = { view }) }
    }
}

/** The menu sheet: back, forward, reload and the app menu, with the app's icons ([WebPageSingletons]); each closes the sheet. */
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
        TextButton(
            onClick = { NavigateBackAction(navigator, scope, sheetState, 0).invoke() },
            Modifier.semantics { contentDescription = "后退" },
            content = WebPageSingletons.`lambda-3`,
        )
        TextButton(
            onClick = { ChainedAction({ navigator.navigateForward() }, scope, sheetState, sheetValue).invoke() },
            Modifier.semantics { contentDescription = "前进" },
            content = WebPageSingletons.`lambda-4`,
        )
        TextButton(
            onClick = { ChainedAction({ navigator.reload() }, scope, sheetState, sheetValue).invoke() },
            Modifier.semantics { contentDescription = "刷新" },
            content = WebPageSingletons.`lambda-5`,
        )
        TextButton(
            onClick = { ChainedAction(onMenuClick, scope, sheetState, sheetValue).invoke() },
            Modifier.semantics { contentDescription = "菜单" },
            content = WebPageSingletons.`lambda-6`,
        )
    }
}

/** Closes the menu sheet. */
@OptIn(ExperimentalMaterial3Api::class)
class HideSheetEffect(private val sheetState: SheetState, completion: kotlin.coroutines.Continuation<*>? = null) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}

/** Saves the image at [url] (http(s) or data:) to the pictures; a toast tells when it is done. */
fun saveImageToGallery(context: Context, url: String) {
    ImageSaveAction(mutableStateOf<String?>(url), context, mutableStateOf(true)).invoke()
}
