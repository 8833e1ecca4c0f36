package app.web.screen

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.activity.compose.setContent
import app.download.ui.DownloadViewModel
import com.daldaro.browser.ui.web.WebViewNavigator
import com.daldaro.browser.waitUntil
import org.junit.Assert.assertEquals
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
    @Test
    fun opensTheUrlInAWebViewAndBackOnTheFirstPageLeaves() {
        var left = false
        lateinit var navigator: WebViewNavigator
        activity.setContent {
            val scope = rememberCoroutineScope()
            navigator = remember { WebViewNavigator(scope) }
            WebScreen("https://news.example/a", DownloadViewModel(), Modifier, {}, { _, _ -> }, navigator, { left = true }, remember { SnackbarHostState() })
        }
        rule.waitForIdle()
        val webView = activity.window.decorView.findWebView()!!
        assertEquals("https://news.example/a", shadowOf(webView).lastLoadedUrl)

        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { rule.waitForIdle(); left }
    }
}
