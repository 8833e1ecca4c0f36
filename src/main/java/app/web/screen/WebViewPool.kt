package app.web.screen

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.Color
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import log.AppLog

@SuppressLint("SetJavaScriptEnabled")
class WebViewPool {
    companion object {
        @JvmField
        @Volatile
        var instance: WebViewPool? = null
    
        @JvmStatic
        fun createWebView(context: MutableContextWrapper): WebView {
            val webView = WebView(context).apply {
                setBackgroundColor(Color.TRANSPARENT)
                overScrollMode = WebView.OVER_SCROLL_NEVER
                isVerticalScrollBarEnabled = false                
                settings.apply {
                    setSupportZoom(true)
                    setAllowFileAccess(true)
                    setCacheMode(WebSettings.LOAD_DEFAULT)                    
                    domStorageEnabled = true
                    javaScriptEnabled = true
                    loadWithOverviewMode = true
                    displayZoomControls = false
                    useWideViewPort = true
                    mediaPlaybackRequiresUserGesture = true
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }                
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            }
            
            return webView
        }

        /** The view kept for [url], else a pre-warmed one, else a new one; it is kept for [url]. */
        @JvmStatic
        fun getOrCreateWebView(context: Context, url: String): WebView {
            val pool = instance ?: synchronized(WebViewPool::class.java) {
                instance ?: WebViewPool().also { instance = it }
            }
            return pool.webViews.getOrPut(url) {
                pool.pendingViews.removeFirstOrNull() ?: createWebView(MutableContextWrapper(context))
            }
        }

        @JvmStatic
        fun detachFromParent(wv: WebView) {
            if (wv.parent != null) (wv.parent as ViewGroup).removeView(wv)
            (wv.context as MutableContextWrapper).baseContext = wv.context.applicationContext
        }
    }

    val webViews = mutableMapOf<String, WebView>()
    @JvmField
    val pendingViews = ArrayDeque<WebView>()
    @JvmField
    val titles = ArrayDeque<String>()
    @JvmField
    val urls = ArrayDeque<String>()
    @JvmField
    var activeView: WeakReference<WebView?> = WeakReference(null)

    init {
        LinkedHashMap<Any, Any>()
    }

    fun destroyAll() {
        try {            
            titles.clear()
            urls.clear()
            activeView.clear()
            webViews.values.toList().forEach {
                detachFromParent(it)
                it.removeAllViews()
                it.destroy()
            }
            webViews.clear()            
            pendingViews.forEach {
                detachFromParent(it)
                it.removeAllViews()
                it.destroy()
            }
            pendingViews.clear()
        } catch (ex: Exception) {
            AppLog.e(WebViewPool::class.java.name, ex.message.toString())
        }
    }
    
}
