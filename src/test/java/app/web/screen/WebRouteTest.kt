package app.web.screen

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.activity.compose.setContent
import app.download.ui.DownloadViewModel
import com.daldaro.browser.ui.web.WebViewNavigator
import com.daldaro.browser.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

fun View.findWebView(): WebView? = when (this) {
    is WebView -> this
    is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findWebView() }
    else -> null
}

@RunWith(RobolectricTestRunner::class)
class WebRouteTest : WebScreenTestBase() {
    private lateinit var navigator: WebViewNavigator

    /** Shows web_route's nav host on [url] and gives the WebView shown. */
    private fun show(url: String, onBack: () -> Unit = {}): WebView {
        activity.setContent {
            val scope = rememberCoroutineScope()
            navigator = remember { WebViewNavigator(scope) }
            WebRoutePage(url, DownloadViewModel(), navigator, scope, onBack)
        }
        rule.waitForIdle()
        return activity.window.decorView.findWebView()!!
    }

    @Test
    fun opensTheUrlInAWebViewAndBackOnTheFirstPageLeavesAndReleasesTheViewToThePool() {
        var left = false
        val webView = show("https://news.example/a") { left = true }
        assertEquals("https://news.example/a", shadowOf(webView).lastLoadedUrl)

        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { rule.waitForIdle(); left }
        // The route goes: its page leaves the view to the pool, which drops its pages and warms one view up.
        activity.setContent {}
        rule.waitForIdle()
        val pool = WebViewPool.instance!!
        assertNull(webView.parent)
        assertTrue(pool.webViews.isEmpty())
        assertEquals(1, pool.pendingViews.size)
    }

    @Test
    fun backAndForwardMoveBetweenThePooledPages() {
        // A page left without going back (another screen took its place) is the one before the next page.
        val earlier = show("https://news.example/earlier")
        val page = show("https://news.example/b")

        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { rule.waitForIdle(); activity.window.decorView.findWebView() === earlier }
        navigator.navigateForward()
        waitUntil { rule.waitForIdle(); activity.window.decorView.findWebView() === page }
        assertEquals("https://news.example/b", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun backWithNoPooledPageBeforeItLeavesTheRouteAndKeepsThePageShown() {
        val earlier = show("https://news.example/earlier")
        var left = false
        show("https://news.example/b") { left = true }

        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { rule.waitForIdle(); activity.window.decorView.findWebView() === earlier }
        // The pool's back list is empty now: back is the route's onBack, and the page on show keeps a live WebView.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { rule.waitForIdle(); left }
        assertTrue(activity.window.decorView.findWebView() === earlier && !shadowOf(earlier).wasDestroyCalled())
    }
}
