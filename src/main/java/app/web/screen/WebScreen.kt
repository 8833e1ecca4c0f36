/*
 * Hosts the web view in its own navigation graph. A nav controller and a holder bound to it are
 * remembered, and the start route carries the given URL. The route builder receives every callback
 * plus that holder. The transition objects are remembered without keys, so recompositions reuse
 * them.
 */
@file:JvmMultifileClass
@file:JvmName("WebScreenKt")

package app.web.screen

import androidx.compose.material3.SnackbarHostState
import android.net.Uri
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.anim.RoutePopExitTransition
import app.download.ui.DownloadViewModel
import app.navigation.RouteEnterTransition
import com.daldaro.browser.ui.web.WebViewNavigator

@Composable
fun WebScreen(
    url: String,
    downloadViewModel: DownloadViewModel,
    modifier: Modifier,
    onMenuClick: (View?) -> Unit,
    onDownload: (String, String) -> Unit,
    navigator: WebViewNavigator,
    onBack: () -> Unit,
    snackbarHostState: SnackbarHostState
) {
    val navController = rememberNavController()
    // Keyed on navController, so a new holder is made only when the controller instance changes.
    val webReportHolder = remember(navController) { WebReportHolder(navController) }
    // Uri.encode escapes slashes and other reserved characters, so a full URL fits in the route as
    // a single path segment.
    NavHost(
        navController = navController, startDestination = "web_view_route/" + Uri.encode(url),
        modifier = modifier,
        enterTransition = remember { RouteEnterTransition(1) },
        exitTransition = remember { WebExitTransition(0) },
        popEnterTransition = remember { WebPopEnterTransition(0) },
        popExitTransition = remember { RoutePopExitTransition(2) },
        builder = WebViewRouteBuilder(
            url,
            downloadViewModel,
            navigator,
            onBack,
            onDownload,
            onMenuClick,
            snackbarHostState,
            webReportHolder
        )
    )
}
