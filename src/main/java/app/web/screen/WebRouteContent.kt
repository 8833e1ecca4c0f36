/*
 * Holds the web route's dependencies and renders the route: the back-stack entry supplies the URL,
 * and the held view models and callbacks go to WebViewScreen. The content property adapts invoke
 * to the receiver-lambda shape that a nav graph destination takes.
 */
package app.web.screen

import androidx.compose.material3.SnackbarHostState
import android.view.View
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.download.ui.DownloadViewModel
import app.download.ui.InvokeOnClickAction
import com.daldaro.browser.ui.web.WebViewNavigator

class WebRouteContent(
    val defaultUrl: String,
    val downloadViewModel: DownloadViewModel,
    val navigator: WebViewNavigator,
    val onBack: () -> Unit,
    val onDownload: (String, String) -> Unit,
    val onMenuClick: (View?) -> Unit,
    val snackbarHostState: SnackbarHostState,
    val webViewState: WebReportHolder
) {
    @Composable
    fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A missing arguments bundle or url key falls back to defaultUrl; the value is used as
        // read, with no decoding here.
        val url = backStackEntry.arguments?.getString("url") ?: this.defaultUrl

        // Drawer, home-page and back actions are new objects built around webViewState each time
        // this runs; onBackToSearch gets the raw onBack, and appViewModel is passed as null.
        WebViewScreen(
            webUrl = url,
            downloadViewModel = this.downloadViewModel,
            navigator = this.navigator,
            onDrawerClick = WebBackAction(this.webViewState, 1, this.onBack),
            onGoHomePage = NavigationCallback(0, this.webViewState),
            onBack = InvokeOnClickAction(2, this.webViewState),
            onBackToSearch = this.onBack,
            onDownload = this.onDownload,
            onMenuClick = this.onMenuClick,
            snackbarHostState = this.snackbarHostState,
            appViewModel = null
        )
    }

    /** The route's content as the nav graph takes it. */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry -> invoke(this, entry) }
}
