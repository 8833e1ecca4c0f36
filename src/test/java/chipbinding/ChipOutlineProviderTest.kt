package chipbinding

import android.app.Activity
import android.graphics.Outline
import android.graphics.Rect
import android.view.ContextThemeWrapper
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChipOutlineProviderTest {
    @Test
    fun theOutlineIsTheChipDrawables() {
        val context = ContextThemeWrapper(
            Robolectric.buildActivity(Activity::class.java).setup().get(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val chip = Chip(context)
        chip.chipDrawable.setBounds(0, 0, 120, 32)
        val outline = Outline()
        ChipOutlineProvider(chip).getOutline(chip, outline)
        val rect = Rect()
        assertTrue(outline.getRect(rect))
        assertEquals(Rect(0, 0, 120, 32), rect)
    }
}
