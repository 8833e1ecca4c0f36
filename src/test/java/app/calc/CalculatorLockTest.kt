package app.calc

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.browser.home.LockPasswordWatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class CalculatorLockTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val activity by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get() }
    private val prefs get() = activity.getSharedPreferences("app_user", Context.MODE_PRIVATE)

    /** Presses keys on the calculator: each character is a key, "<" is DEL. */
    private fun type(keys: String) = keys.forEach { k ->
        val text = if (k == '<') "DEL" else k.toString()
        rule.onNode(hasText(text) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        rule.waitForIdle()
    }

    @Test
    fun evaluatesLikeACalculator() {
        assertEquals(BigDecimal("15"), evaluateExpression("12+3"))
        assertEquals(BigDecimal("14"), evaluateExpression("2+3*4"))
        assertEquals(BigDecimal("-2"), evaluateExpression("3-5"))
        assertEquals(BigDecimal("0.3333333333"), evaluateExpression("1/3"))
        assertEquals(BigDecimal("3.0000000000"), evaluateExpression("6/2"))
    }

    @Test
    fun lockScreenComputesAndOpensOnlyForTheStoredPassword() {
        prefs.edit().putString("lock_password", "1234").commit()
        val locked = mutableStateOf(true)
        activity.setContent { LockScreen(mode = PasscodeMode.LOCK, onUnlock = LockPasswordWatcher(prefs, locked)) }
        type("12+3")
        rule.onNodeWithText("=15").assertExists()
        type("=")
        rule.onNodeWithText("15").assertExists()
        assertTrue(locked.value)
        assertEquals("1234", prefs.getString("lock_password", ""))
        type("<<1234=")
        assertFalse(locked.value)
    }

    @Test
    fun setModeGoesThroughEachStageAndRefusesBadInput() {
        prefs.edit().putString("lock_password", "1234").commit()
        var closed = false
        activity.setContent { LockScreen(onBack = { closed = true }, mode = PasscodeMode.SET) }
        rule.onNodeWithText("请输入当前密码").assertExists()
        fun expectToast(text: String) = assertEquals(text, ShadowToast.getTextOfLatestToast())
        type("123="); expectToast("请输入4位数字密码")
        type("4<1="); expectToast("密码不正确")
        type("<4=")
        rule.onNodeWithText("请输入4位数字密码后，点击=按钮确认").assertExists()
        type("1234="); expectToast("密码不可重复")
        type("<<<<5678=")
        rule.onNodeWithText("请再次输入确认密码").assertExists()
        type("5679="); expectToast("两次密码不一致")
        assertEquals("1234", prefs.getString("lock_password", ""))
        type("<8=")
        assertEquals("5678", prefs.getString("lock_password", ""))
        assertTrue(closed)
    }
}
