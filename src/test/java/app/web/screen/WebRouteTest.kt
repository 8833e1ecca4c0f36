package app.web.screen

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.robolectric.Robolectric
import app.download.ui.DownloadViewModel
import com.daldaro.browser.StubServer
import com.daldaro.browser.ui.web.WebViewNavigator
import com.daldaro.browser.waitUntil
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Rule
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
class WebRouteTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val controller by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup() }
    private val activity get() = controller.get()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    @Before
    fun setUp() {
        StubServer.use()
        WebViewPool.instance = null
    }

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
