package app.web.screen

import android.webkit.WebView
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.daldaro.browser.StubServer
import com.daldaro.browser.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class WebPageEventsTest : WebScreenTestBase() {
    @Test
    fun longPressedImageIsSavedAfterConfirming() {
        val webView = open("https://images.example/")
        val png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "data:image/png;base64,$png"))
        shadowOf(webView).onLongClickListener.onLongClick(webView)
        rule.onNodeWithText("提示").assertExists()
        rule.onNodeWithText("你希望保存该图片吗？").assertExists()
        rule.onNodeWithText("保存").performClick()
        waitUntil { rule.waitForIdle(); ShadowToast.getTextOfLatestToast() == "保存图片成功" }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aBlobLinkOrAnUndecodableDataImageIsNotSaved() {
        val webView = open("https://images.example/")
        for (link in listOf("blob:https://images.example/4f1c", "data:image/svg+xml;base64,PHN2Zy8+")) {
            shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, link))
            shadowOf(webView).onLongClickListener.onLongClick(webView)
            rule.onNodeWithText("保存").performClick()
            rule.waitForIdle()
        }
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun webReportReachesTheServer() {
        runBlocking { WebReportViewModel.report() }
        assertTrue(StubServer.get("/stub/reports").contains("\"url\":\"active\""))
    }
}
