package app.web.screen

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.feed.actions.WebForwardAction
import com.daldaro.browser.ui.web.WebViewNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hands the navigator's events to the page's web view on the main thread: back ([NavigateBackAction]: in the page,
 * else the pooled page before it through [onNavigate], else [onBack]), forward to the next pooled
 * page ([WebForwardAction] kind 2), reload, and load (then [onUrlChanged]).
 */
suspend fun webViewLoadCoroutine(
    webViewState: MutableState<WebView?>,
    navigator: WebViewNavigator,
    onNavigate: (String) -> Unit,
    onBack: () -> Unit,
    onUrlChanged: (String?) -> Unit
){
    // Does nothing until a WebView has been published to webViewState.
    webViewState.value?.let { webView ->
        val goBack = NavigateBackAction(webView, onNavigate, onBack, 1)
        val loadUrl = { newUrl: String ->
            webView.loadUrl(newUrl)
            onUrlChanged(newUrl)
        }
        val goForward = WebForwardAction(webView, 2, onNavigate)
        val reload = { webView.reload() }
        
        // WebView methods must be called on the main thread, so navigation events are handled on
        // Dispatchers.Main.
        withContext(Dispatchers.Main) {
            navigator.handleNavigationEvents(
                goBack,
                goForward,
                reload,
                loadUrl
            )
        }
    }
}
