package app.desktopicon

import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.daldaro.browser.base.database.KVDatabase
import com.daldaro.browser.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DesktopIconScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun choosingClockEnablesOnlyItsAliasAndIsMarkedOnReopening() {
        KVDatabase.instance = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var backs = 0
        val first = DesktopIconViewModel()
        activity.setContent { DesktopIconScreen(onBack = { backs++ }, viewModel = first) }
        waitUntil { first.state.value.cn == "com.daldaro.browser.default" }

        compose.onNode(hasScrollAction()).performScrollToNode(hasText("时钟"))
        compose.onNodeWithText("时钟").performClick()
        compose.onNodeWithText("点击\u201c确定\u201d退出App设置的图标将会生效").assertExists()
        compose.onNodeWithText("确定").performClick()

        val pm = activity.packageManager
        for (name in listOf("default", "file", "read", "word", "health", "clock")) {
            val expected = if (name == "clock") PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            val state = pm.getComponentEnabledSetting(ComponentName(activity, "com.daldaro.browser.$name"))
            assertEquals(name, expected, state)
        }
        assertEquals("com.daldaro.browser.clock", KVDatabase.instance().getString("saved_cn"))

        val reopened = DesktopIconViewModel()
        activity.setContent { DesktopIconScreen(onBack = { backs++ }, viewModel = reopened) }
        waitUntil { reopened.state.value.cn == "com.daldaro.browser.clock" }
        compose.onNodeWithContentDescription("返回").performClick()
        assertTrue(backs == 1)
    }
}
