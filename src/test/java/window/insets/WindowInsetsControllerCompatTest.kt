package window.insets

import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WindowInsetsControllerCompatTest {
    @Test
    fun lightBarsGoToTheControllerAndTheDecorFlags() {
        val window = Robolectric.buildActivity(Activity::class.java).setup().get().window
        val compat = WindowInsetsControllerCompat(window.decorView, window)
        compat.impl.setAppearanceLightStatusBars(true)
        assertTrue(compat.impl.isAppearanceLightStatusBars())
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        compat.impl.setAppearanceLightNavigationBars(true)
        compat.impl.setAppearanceLightStatusBars(false)
        assertFalse(compat.impl.isAppearanceLightStatusBars())
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, window.decorView.systemUiVisibility and
            (View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR))
    }
}
