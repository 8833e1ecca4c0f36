package app.web.screen

import android.app.DownloadManager
import android.content.Context
import android.view.View
import android.view.WindowInsets
import android.webkit.WebView
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.daldaro.browser.database.AppDatabase
import com.daldaro.browser.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WebTabTest : WebScreenTestBase() {
    private fun submit(webView: WebView, text: String, expected: String) {
        rule.onNodeWithText("start.example/").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement(text)
        rule.onNode(hasSetTextAction()).performImeAction()
        waitUntil { rule.waitForIdle(); shadowOf(webView).lastLoadedUrl == expected }
    }

    @Test
    fun addressBarLoadsAnAddressWithSchemeOrSearchesWordsAndShowsHistory() {
        val webView = open("https://start.example/")
        assertEquals("https://start.example/", shadowOf(webView).lastLoadedUrl)
        // The page's title arrives: the page goes to the browse history.
        shadowOf(webView).webChromeClient.onReceivedTitle(webView, "Start")
        rule.waitForIdle()
        val history = runBlocking { AppDatabase.instance().historyDao().getHistoryByType("browse_history").first() }
        assertEquals("https://start.example/", history.single().url)

        rule.onNodeWithText("start.example/").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("start")
        rule.onNodeWithText("https://start.example/").assertExists()
        rule.onNode(hasSetTextAction()).performTextReplacement("example.org")
        rule.onNode(hasSetTextAction()).performImeAction()
        waitUntil { rule.waitForIdle(); shadowOf(webView).lastLoadedUrl == "https://example.org" }

        submit(webView, "cat videos", "https://www.baidu.com/s?wd=cat+videos")
        submit(webView, "http://127.0.0.1:1/x", "http://127.0.0.1:1/x")
    }

    @Test
    fun goAfterTheSearchPanelsEditButtonLoadsThePageAddressItFilledIn() {
        val webView = open("https://start.example/")
        shadowOf(webView).webChromeClient.onReceivedTitle(webView, "Start")
        submit(webView, "cat videos", "https://www.baidu.com/s?wd=cat+videos")
        rule.onNodeWithText("start.example/").performClick()
        rule.onNode(hasClickAction() and hasAnySibling(hasText("Start")), useUnmergedTree = true).performClick()
        rule.onNode(hasSetTextAction()).performImeAction()
        waitUntil { rule.waitForIdle(); shadowOf(webView).lastLoadedUrl == "https://start.example/" }
    }

    @Test
    fun fullScreenViewOfAPageShowsOverTheScreenWithTheBarsHidden() {
        val webView = open("https://video.example/")
        val video = View(activity)
        val statusBarShown = { activity.window.decorView.rootWindowInsets.isVisible(WindowInsets.Type.statusBars()) }
        assertTrue(statusBarShown())
        shadowOf(webView).webChromeClient.onShowCustomView(video, null)
        rule.waitForIdle()
        assertTrue(video.isAttachedToWindow)
        assertFalse(statusBarShown())

        shadowOf(webView).webChromeClient.onHideCustomView()
        rule.waitForIdle()
        assertFalse(video.isAttachedToWindow)
        assertTrue(statusBarShown())
    }

    @Test
    fun pageDownloadsGoToDownloadManagerUnlessRefused() {
        val webView = open("https://files.example/")
        shadowOf(webView).webChromeClient.onReceivedTitle(webView, "Files")
        val listener = shadowOf(webView).downloadListener
        val manager = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        listener.onDownloadStart("ftp://files.example/a.zip", "UA", null, "application/zip", 10)
        assertEquals(0, manager.requestCount)
        File(activity.getExternalFilesDir(null), "old.zip").writeText("x")
        listener.onDownloadStart("https://files.example/old.zip", "UA", null, "application/zip", 10)
        assertEquals("文件已存在", ShadowToast.getTextOfLatestToast())
        assertFalse(downloads.downloading.value)

        listener.onDownloadStart("https://files.example/new.zip", "UA", null, "application/zip", 10)
        assertEquals(1, manager.requestCount)
        assertEquals("正在下载...", ShadowToast.getTextOfLatestToast())
        assertTrue(downloads.downloading.value)
    }
}
