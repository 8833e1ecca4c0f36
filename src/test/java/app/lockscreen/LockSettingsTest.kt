package app.lockscreen

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.browser.home.BrowserViewModel
import app.calc.LockScreen
import app.calc.PasscodeMode
import app.download.ui.DownloadViewModel
import com.daldaro.browser.StubServer
import com.daldaro.browser.vm.ProxyViewModel.ProxyUiState
import com.daldaro.browser.vm.ProxyViewModel
import com.daldaro.browser.waitUntil
import network.ApiClient2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LockSettingsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val activity by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get() }
    private val prefs get() = activity.getSharedPreferences("app_user", Context.MODE_PRIVATE)
    private val downloads = DownloadViewModel()
    private val proxy = ProxyViewModel()
    private var opened = ""

    private fun show() = activity.setContent {
        val nav = rememberNavController()
        NavHost(nav, "setting_route") {
            composable("setting_route") {
                LockSettingsScreen(
                    onBack = {}, onChangeDesktopIconClick = { opened = "desktop_icon_route" },
                    onSetPasswordClick = { nav.navigate("set_lock_password") },
                    onDownloadClick = { opened = "download_route" },
                    browserViewModel = BrowserViewModel(), proxyViewModel = proxy, downloadViewModel = downloads,
                )
            }
            composable("set_lock_password") { LockScreen(onBack = { nav.navigateUp() }, mode = PasscodeMode.SET) }
        }
    }

    /** Clicks by the node's click action: a touch misses the buttons of a dialog window under Robolectric. */
    private fun click(text: String) {
        rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()
    }

    /** Presses calculator keys; "<" is DEL. */
    private fun type(keys: String) = keys.forEach { k ->
        rule.onNode(hasText(if (k == '<') "DEL" else "$k") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        rule.waitForIdle()
    }

    @Test
    fun firstTipLeadsToSettingThePassword() {
        show()
        click("去尝试")
        rule.onNodeWithText("请输入4位数字密码后，点击=按钮确认").assertExists()
        assertTrue(prefs.getBoolean("lock_enable", false))
        assertFalse(prefs.getBoolean("lock_tip_shown", true))
    }

    @Test
    fun switchOnSetsAPasswordAndSwitchOffAsksFirst() {
        prefs.edit().putBoolean("lock_tip_shown", false).commit()
        show()
        click("重置密码")
        rule.onNodeWithText("您需要开启‘开启密码’功能，才能进行App开屏密码设置或重置").assertExists()
        click("取消")
        val switch = hasContentDescription("开启密码") and isToggleable()
        rule.onNode(switch).performClick()
        rule.waitForIdle()
        type("123=")
        assertEquals("请输入4位数字密码", ShadowToast.getTextOfLatestToast())
        type("4=1235=")
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast())
        type("<4=")
        rule.onNodeWithText("我的下载").assertExists()
        assertEquals("1234", prefs.getString("lock_password", ""))
        assertTrue(prefs.getBoolean("lock_enable", false))
        rule.onNode(switch).performClick()
        rule.waitForIdle()
        rule.onNodeWithText("取消").assertExists()
        click("关闭")
        assertFalse(prefs.getBoolean("lock_enable", true))
    }

    @Test
    fun entriesOpenTheirPagesAndDownloadsReportAndClearTheDot() {
        ApiClient2.instance().setBaseUrl(StubServer.use())
        prefs.edit().putBoolean("lock_tip_shown", false).commit()
        downloads.downloading.value = true
        proxy.uiState.value = ProxyUiState(cost = 52428800, total = 10737418240)
        show()
        rule.onNodeWithText("50.00MB/10.00GB").assertExists()
        rule.onNodeWithText("当前版本: 1.2.6_18").assertExists()
        click("更换桌面图标")
        assertEquals("desktop_icon_route", opened)
        click("我的下载")
        assertEquals("download_route", opened)
        assertFalse(downloads.hasNewDownload.value)
        waitUntil { StubServer.get("/stub/reports").contains("\"url\":\"download\"") }
    }
}
