package app.web.screen

import android.os.Looper
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.download.ui.DownloadViewModel
import com.daldaro.browser.StubServer
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What the web screen tests share: a host activity torn down after each test, the stand-in server, a fresh WebView pool. */
abstract class WebScreenTestBase {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val controller by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup() }
    protected val activity get() = controller.get()
    protected val downloads = DownloadViewModel()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        // What the teardown posts runs now: a post left for the next test's looper reset would stall compose there.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Before
    fun setUp() {
        StubServer.use()
        WebViewPool.instance = null
    }

    /** Shows the WEB tab's screen on [url] and gives its WebView. */
    protected fun open(url: String): WebView {
        activity.setContent { WebScreen(url, downloads) }
        rule.waitForIdle()
        return activity.window.decorView.findWebView()!!
    }
}
