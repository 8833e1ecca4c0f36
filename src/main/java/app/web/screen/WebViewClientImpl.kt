/*
 * Keeps page-load and certificate-error flags in Compose state and decides which navigations the
 * web view may carry out. Any SSL error sets sslErrorState and cancels the load. A new page start
 * clears that flag and sets pageLoadingState, which onPageFinished clears again.
 */
package app.web.screen

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

class WebViewClientImpl(
    private val initialUrl: String,
    private val sslErrorState: MutableState<Boolean>,
    private val pageLoadingState: MutableState<Boolean>,
) : WebViewClient() {
    override fun onReceivedSslError(
        webview: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        sslErrorState.value = true
        handler?.cancel()
    }
    
    override fun shouldOverrideUrlLoading(
        webview: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        if (webview == null || request == null) return super.shouldOverrideUrlLoading(webview, request)
        val uri = request.url.toString()
        return if (
            request.hasGesture() &&
            !request.isRedirect &&
            URLUtil.isNetworkUrl(uri) &&
            uri != initialUrl
        ) {
            // 用户点击的网络链接交由WebView自行加载
            super.shouldOverrideUrlLoading(webview, request)
        } else {
            // 无效的URL（如deeplink）直接拦截，不加载
            if (URLUtil.isValidUrl(uri)) {
                super.shouldOverrideUrlLoading(webview, request)
            } else {
                true
            }
        }
    }
    
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        pageLoadingState.value = false
    }
    
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        pageLoadingState.value = true
        sslErrorState.value = false
    }
}
