package app.dialog

import android.app.Dialog
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OutsideTouchListenerTest {
    private fun up(x: Float, y: Float) =
        MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0)

    @Test
    fun touchesInsideTheContentPassOutsideOnesCancelTheDialog() {
        val dialog = Dialog(ApplicationProvider.getApplicationContext())
        dialog.setContentView(FrameLayout(dialog.context))
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        ShadowLooper.idleMainLooper()
        val decor = dialog.window!!.decorView
        val content = decor.findViewById<android.view.View>(android.R.id.content)!!
        content.layout(0, 0, 100, 100)
        val listener = OutsideTouchListener(dialog, Rect(10, 10, 110, 110))

        assertFalse(listener.onTouch(decor, up(50f, 50f)))
        assertTrue(dialog.isShowing)
        assertTrue(listener.onTouch(decor, up(150f, 150f)))
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
    }
}
