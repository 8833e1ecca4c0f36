package app.web.screen

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.daldaro.browser.ui.web.WebViewNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun webViewLoadCoroutine(
    webViewState: MutableState<WebView?>,
    navigator: WebViewNavigator,
    onLoadingChanged: (String) -> Unit,
    onProgressChanged: () -> Unit,
    onUrlChanged: (String?) -> Unit
){
    // Does nothing until a WebView has been published to webViewState.
    webViewState.value?.let { webView ->
        val goBack = {
            if (webView.canGoBack()) {
                webView.goBack()
                webView.url?.let(onLoadingChanged)
            } else {
                onProgressChanged()
            }
        }
        val loadUrl = { newUrl: String ->
            webView.loadUrl(newUrl)
            onUrlChanged(newUrl)
        }
        val goForward = { webView.goForward() }
        val reload = { webView.reload() }
        
        // WebView methods must be called on the main thread, so navigation events are handled on
        // Dispatchers.Main.
        withContext(Dispatchers.Main) {
            navigator.handleNavigationEvents(
                goBack,
                loadUrl,
                goForward,
                reload
            )
        }
    }
}
