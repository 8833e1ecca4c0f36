package ui.accessibility

import android.app.Activity
import android.view.ContextThemeWrapper
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.material.internal.CheckableImageButton
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckableImageButtonDelegateTest {
    @Test
    fun eventAndNodeCarryTheButtonsCheckedState() {
        val button = CheckableImageButton(ContextThemeWrapper(
            Robolectric.buildActivity(Activity::class.java).setup().get(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light))
        button.isChecked = true
        val delegate = CheckableImageButtonDelegate(button)
        val event = AccessibilityEvent()
        delegate.onInitializeAccessibilityEvent(button, event)
        assertTrue(event.isChecked)
        val node = AccessibilityNodeInfoCompat.obtain()
        delegate.onInitializeAccessibilityNodeInfo(button, node)
        assertTrue(node.isCheckable)
        assertTrue(node.isChecked)

        button.isCheckable = false
        val plain = AccessibilityNodeInfoCompat.obtain()
        delegate.onInitializeAccessibilityNodeInfo(button, plain)
        assertFalse(plain.isCheckable)
    }
}
