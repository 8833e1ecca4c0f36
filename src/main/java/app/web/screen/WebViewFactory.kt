/*
 * Builds or reuses a pooled WebView for one url, rebinds it to the calling Context and wires its
 * download, long-press, chrome and navigation handlers to shared Compose states. As a (Context) ->
 * WebView function, it can be handed to code that creates views from a Context, while
 * createWebView builds one and calls it at once. The first load of a valid url runs either
 * straight through loadUrl or, when proxy override is supported and JsonMapper.flag is set, from
 * the proxy override callback. The wired view is then published in webViewState.
 */
package app.web.screen

import android.content.Context
import android.content.MutableContextWrapper
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.webkit.ProxyConfig
import androidx.webkit.ProxyController
import androidx.webkit.WebViewFeature
import app.download.ui.DownloadViewModel
import com.daldaro.browser.ui.web.WebViewNavigator
import app.logging.Logger
import proxy.JsonMapper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class WebViewFactory(
    private val url: String,
    private val navigator: WebViewNavigator,
    private val callbacks: DownloadViewModel,
    private val longPressLinkState: MutableState<String?>,
    private val longPressImageState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val pageLoadingState: MutableState<Boolean>,
    private val onTitleChanged: (String?, String?) -> Unit,
    private val onCustomViewChanged: (View?) -> Unit,
    private val permissionState: MutableState<PermissionRequest?>,
    private val sslErrorState: MutableState<Boolean>,
    private val webViewState: MutableState<WebView?>
) : Function1<Context, WebView> {

    /**
     * view 创建和初始化
     */
    private fun setUpWebView(context: Context): WebView {
        
        // 从缓存池中取出该url对应的WebView，没有则新建
        val webView = WebViewPool.getOrCreateWebView(context, url)
        
        // A pooled WebView may still sit in an earlier screen, and a View can have only one
        // parent, so it is detached before being added again.
        if (webView.parent != null) {
            val parentView = webView.parent as ViewGroup
            parentView.removeView(webView)
        }
        
        // The cast throws unless the WebView was created on a MutableContextWrapper; swapping its
        // base context points the reused view at the current Context.
        val cWrapper = webView.context as MutableContextWrapper
        cWrapper.baseContext = context
        
        val executor = ContextCompat.getMainExecutor(context)
        webView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        webView.setDownloadListener(WebViewDownloadListener(navigator, context, callbacks))
        webView.setOnLongClickListener(HitTestLongClickListener(webView, longPressLinkState, longPressImageState))
        webView.webChromeClient = WebChromeClientImpl(
            navigator,
            loadingState,
            pageLoadingState,
            context,
            onTitleChanged,
            onCustomViewChanged,
            permissionState
        )
        webView.webViewClient = WebViewClientImpl(url, sslErrorState, pageLoadingState)
        
        // Loads only while the view has no valid url yet, so a pooled view already showing a page
        // keeps it, while a fresh view with a null url loads.
        if (URLUtil.isValidUrl(url) && !URLUtil.isValidUrl(webView.url)) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE)) {
                Logger.log("WebView: 设备支持 proxy controller")
                // With the flag set, only the override listener loads the url, after the proxy
                // has been applied.
                if (JsonMapper.flag.get()){
                    setupProxyController(webView, url, executor)
                }
            }else{
                Logger.log("设备不支持 ProxyController，使用替代方法")
            }
            // This direct load covers the cases the proxy path skips: no feature support, or the
            // flag unset.
            if (!WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE) || !JsonMapper.flag.get()) webView.loadUrl(url)
        }
        
        // Set after all wiring, so readers such as webViewLoadCoroutine get a fully set-up view.
        webViewState.value = webView
        return webView
    }
    
    
    override fun invoke(context: Context): WebView {
        return setUpWebView(context)
    }

    /**
     * createWebView maps its named states onto the constructor: imageUrl becomes the long-press
     * link state, showSaveDialog the long-press image flag, isLoading the loading flag, a fresh
     * state the page-loading flag and navigator.certificateError the SSL error flag; a null url or
     * title reaches onPageTitle as an empty string.
     */
    companion object {
        /**
         * A web view for one page: a long-pressed image goes to [imageUrl] and raises [showSaveDialog]; each page's
         * url and title go to [onPageTitle], a page's full-screen view (null when it leaves) to [onCustomView].
         */
        @JvmStatic
        fun createWebView(
            context: Context,
            url: String,
            navigator: WebViewNavigator,
            downloadViewModel: DownloadViewModel,
            imageUrl: MutableState<String?>,
            showSaveDialog: MutableState<Boolean>,
            showLoadingAnimation: MutableState<Boolean>,
            canGoBack: MutableState<Boolean>,
            onPageTitle: (String, String) -> Unit,
            onCustomView: (View?) -> Unit,
            permissionRequest: MutableState<PermissionRequest?>,
            isLoading: MutableState<Boolean>,
            webViewRef: MutableState<WebView?>,
        ): WebView = WebViewFactory(
            url, navigator, downloadViewModel, imageUrl, showSaveDialog, isLoading, mutableStateOf(false),
            { pageUrl, title -> onPageTitle(pageUrl.orEmpty(), title.orEmpty()) }, onCustomView,
            permissionRequest, navigator.certificateError, webViewRef
        ).invoke(context)
    }
}

/**
 * 使用 ProxyController 设置WebView代理配置
 */
private fun  setupProxyController(webView: WebView, url: String, executor: Executor){
    val proxyUrl = "socks5://127.0.0.1:43899"
    val proxyConfig = ProxyConfig.Builder()
        .addProxyRule(proxyUrl)
        .addProxyRule("direct://")
        .build()
    setUpProxyController(
        webView = webView,
        proxyConfig = proxyConfig,
        url = url,
        executor = executor
    )
}

private fun setUpProxyController(
    webView: WebView,
    proxyConfig: ProxyConfig,
    url: String,
    executor: Executor
) {
    // The url loads only in the listener, after the override is applied, and runs on the main
    // executor, so the first request already goes through the proxy.
    ProxyController.getInstance().setProxyOverride(proxyConfig, executor) {
        webView.loadUrl(url)
    }
}
