/*
 * Turns web view chrome events into shared Compose state and callbacks. Full-screen views go to
 * onCustomViewChanged, with null when they leave. The icon, title and url go to the navigator, and
 * the title and url also go to onTitleChanged. Permission requests are parked in permissionState,
 * which permissionGrantCoroutine maps to Android permissions. Progress drives the loading flag and
 * the navigator's progress fraction, and past 80 percent on a page that can go back, a bundled
 * console script is injected once, guarded by vConsoleInjected.
 */
package app.web.screen

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.daldaro.browser.ui.web.WebViewNavigator

class WebChromeClientImpl(
    private val navigator: WebViewNavigator,
    private val loadingState: MutableState<Boolean>,
    private val vConsoleInjected: MutableState<Boolean>,
    private val context: Context,
    private val onTitleChanged: (String?, String?) -> Unit,
    private val onCustomViewChanged: (View?) -> Unit,
    private val permissionState: MutableState<PermissionRequest?>,
) : WebChromeClient() {
    
    override fun onHideCustomView() {
        super.onHideCustomView()
        onCustomViewChanged(null)
    }
    
    override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
        super.onReceivedIcon(view, icon)
        navigator.pageIcon.value = icon
    }
    
    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        onCustomViewChanged(view)
    }
    
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // apply runs only when view is non-null, and url inside it is the WebView's current url,
        // read at the moment the title arrives.
        view?.apply {
            navigator.pageTitle.value = title
            navigator.currentUrl(url)
            onTitleChanged(url, title)
        }
    }
    
    override fun onPermissionRequest(request: PermissionRequest?) {
        permissionState.value = request
    }
    
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Any value below 100 marks loading and only reaching 100 clears it; the guard skips
        // rewriting a state that is already true.
        if (newProgress < 100) {
            if (loadingState.value != true) loadingState.value = true

        } else {
            loadingState.value = false
        }
        // Scales percent to a fraction, e.g. 45 gives 0.45, with coerceIn clamping anything
        // outside 0..1.
        navigator.progress =(newProgress.toFloat() / 100).coerceIn(0f, 1f)
        if (newProgress > 80 && navigator.canGoBack){
            if (!vConsoleInjected.value) {
                // A failed asset read yields an empty script, yet the flag is still set below, so
                // the injection is not tried again.
                val jsCode = try {
                    context.resources.assets.open("js/vconsole.min.js").use { inputStream ->
                        val buffer = ByteArray(inputStream.available())
                        inputStream.read(buffer)
                        val vconsoleJs = String(buffer)
                        """ 
            $vconsoleJs
            var vConsole = new VConsole();
        """.trimIndent()
                    }
                } catch (e: Exception) {
                    ""
                }
                view.evaluateJavascript(jsCode, EmptyValueCallback())
                vConsoleInjected.value = true
            }
        }
    }
}
