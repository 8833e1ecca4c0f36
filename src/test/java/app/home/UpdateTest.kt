package app.home

import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.browser.home.BrowserViewModel
import app.home.flow.StartupTask
import app.update.UpdateDialog
import com.daldaro.browser.StubServer
import com.daldaro.browser.UpdateInfo
import com.daldaro.browser.waitUntil
import network.ApiClient2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The update check's rules (which code is an update, forced updates) and the dialog's download and install. */
@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = closeHosts()

    /** The update a new view model finds (null when none within 2 s). */
    private fun checkedUpdate(): UpdateInfo? {
        val vm = BrowserViewModel()
        val end = System.currentTimeMillis() + 2000
        waitUntil { vm.updateInfoState.value != null || System.currentTimeMillis() > end }
        return vm.updateInfoState.value
    }

    @Test
    fun aHigherCodeIsAnUpdate_theAppsOwnCodeIsNot_forcedIsKept() {
        ApiClient2.instance().setBaseUrl(StubServer.use())
        val info = checkedUpdate()!!
        assertEquals("1.0.19", info.version)
        assertFalse(info.forceUpdate)

        StubServer.post("/stub/set?key=update.code&value=18")
        assertNull(checkedUpdate())

        StubServer.post("/stub/set?key=update.code&value=20")
        StubServer.post("/stub/set?key=update.force&value=1")
        val forced = checkedUpdate()!!
        assertTrue(forced.forceUpdate)
        // 取消 (StartupTask kind 1) closes an update that is not forced, and leaves a forced one open.
        val shown = mutableStateOf(true)
        StartupTask(forced, BrowserViewModel(), shown, 1).invoke()
        assertTrue(shown.value)
        StartupTask(info, BrowserViewModel(), shown, 1).invoke()
        assertFalse(shown.value)
    }

    @Test
    fun updateDownloadsTheApkWithProgressThenInstallsIt() {
        val base = StubServer.use()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        File(app.filesDir, "app_update.apk").delete()
        val close = StartupTask(UpdateInfo(19, "1.0.19", "", "", ""), BrowserViewModel(), mutableStateOf(true), 1)
        val activity = host { UpdateDialog(true, "发现新版本 1.0.19", "修复已知问题", "$base/media/app_update.apk", close) }
        compose.onNodeWithText("发现新版本 1.0.19").assertExists()
        compose.onNodeWithText("更新").performClick()
        waitUntil { compose.onAllNodesWithText("安装").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("(100%)", substring = true).assertExists()
        assertTrue(File(app.filesDir, "app_update.apk").length() > 0)
        compose.onNodeWithText("安装").performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertEquals("com.daldaro.browser.FileProvider", intent.data!!.authority)
    }

    @Test
    fun aFailedDownloadSaysSoAndAllowsAnotherTry() {
        val base = StubServer.use()
        val close = StartupTask(UpdateInfo(19, "1.0.19", "", "", ""), BrowserViewModel(), mutableStateOf(true), 1)
        host { UpdateDialog(true, "发现新版本 1.0.19", null, "http://127.0.0.1:1/app_update.apk", close) }
        compose.onNodeWithText("更新").performClick()
        waitUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "下载失败" }
        waitUntil { compose.onAllNodes(hasText("更新") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }

        // An error answer (no such file) fails the same way: nothing to install.
        closeHosts()
        org.robolectric.shadows.ShadowToast.reset()
        host { UpdateDialog(true, "发现新版本 1.0.19", null, "$base/media/missing.apk", close) }
        compose.onNodeWithText("更新").performClick()
        waitUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "下载失败" }
        // The job ends (更新 is enabled again) before this test does: a state write left after it would be lost.
        waitUntil { compose.onAllNodes(hasText("更新") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("安装").assertDoesNotExist()
    }
}
