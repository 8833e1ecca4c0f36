package app.web.screen

import android.Manifest
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.download.ui.DownloadViewModel
import app.network.ApiClient2
import com.daldaro.browser.StubServer
import com.daldaro.browser.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class WebPageEventsTest {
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
        ApiClient2.getInstance().setBaseUrl(StubServer.use())
        WebViewPool.instance = null
    }

    private fun open(url: String): WebView {
        activity.setContent { WebScreen(url, DownloadViewModel()) }
        rule.waitForIdle()
        return activity.window.decorView.findWebView()!!
    }

    @Test
    fun longPressedImageIsSavedAfterConfirming() {
        val webView = open("https://images.example/")
        val png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "data:image/png;base64,$png"))
        shadowOf(webView).onLongClickListener.onLongClick(webView)
        rule.onNodeWithText("保存").performClick()
        waitUntil { rule.waitForIdle(); ShadowToast.getTextOfLatestToast() == "保存图片成功" }
    }

    @Test
    fun webReportReachesTheServer() {
        runBlocking { WebReporter.report() }
        assertTrue(StubServer.get("/stub/reports").contains("\"url\":\"active\""))
    }
}
