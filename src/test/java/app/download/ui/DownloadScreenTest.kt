package app.download.ui

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.browser.home.BrowserNavGraphInitAction
import app.logging.Logger
import com.daldaro.browser.ui.download.DownloadItem
import com.daldaro.browser.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun listsDownloadsNewestFirstOpensFinishedOneAndClearsRedDot() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val file = File(activity.getExternalFilesDir(null), "first.txt").apply { writeText("hi") }
        val first = manager.enqueue(DownloadManager.Request(Uri.parse("http://example.org/first.txt"))
            .setTitle("first.txt").setDestinationUri(Uri.fromFile(file)))
        val second = manager.enqueue(DownloadManager.Request(Uri.parse("http://example.org/second.zip"))
            .setTitle("second.zip").setDestinationUri(Uri.fromFile(File(file.parentFile, "second.zip"))))
        shadowOf(shadowOf(manager).getRequest(first)).apply { status = DownloadManager.STATUS_SUCCESSFUL; totalSize = 2; bytesSoFar = 2 }
        shadowOf(shadowOf(manager).getRequest(second)).apply { status = DownloadManager.STATUS_RUNNING; totalSize = 4; bytesSoFar = 1 }

        val viewModel = DownloadViewModel().apply { downloading.value = true }
        BrowserNavGraphInitAction(Logger(), viewModel, activity).invoke()
        waitUntil { viewModel.downloads.size == 2 }
        assertTrue(viewModel.hasNewDownload.value)
        activity.setContent { DownloadScreen(viewModel) {} }

        val newer = compose.onNodeWithText("second.zip").getBoundsInRoot().top
        assertTrue(newer < compose.onNodeWithText("first.txt").getBoundsInRoot().top)
        compose.onNodeWithText("下载完成").assertExists()
        compose.onNodeWithText("下载中").assertExists()
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(0.25f, 0f..1f))).assertExists() // 1 of 4 bytes
        assertFalse(viewModel.downloadingFlow.value)

        val app = shadowOf(activity.application)
        compose.onNodeWithText("second.zip").performClick()
        assertNull(app.nextStartedActivity)
        compose.onNodeWithText("first.txt").performClick()
        val opened = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("content", opened.data!!.scheme)
        assertEquals("text/plain", opened.type)
    }

    @Test
    fun newestFirstByTimeThenByLaterId() {
        val items = listOf(item(1, 100), item(2, 300), item(3, 100), item(4, 200)).associateBy { it.id }
        assertEquals(listOf(2L, 4L, 3L, 1L), newestFirst(DownloadViewModel().apply { downloads.putAll(items) }).map { it.id })
    }

    private fun item(id: Long, time: Long) = DownloadItem(id, "f$id", "http://h/$id", timestamp = time)
}
