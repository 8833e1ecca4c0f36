package app.ui

import android.app.Activity
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.search.SearchBar
import kotlinx.coroutines.DisposableHandle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewHelpersTest {
    @Test
    fun detachingTheViewDisposesOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity).also { activity.setContentView(it) }
        val view = View(activity).also { root.addView(it) }
        var disposed = 0
        view.addOnAttachStateChangeListener(ViewDetachListener(view, DisposableHandle { disposed++ }))
        root.removeView(view)
        root.addView(view)
        root.removeView(view)
        assertEquals(1, disposed)
    }

    @Test
    fun searchBarGetsTheHandwritingOffsets() {
        val context = ContextThemeWrapper(
            Robolectric.buildActivity(Activity::class.java).setup().get(),
            com.google.android.material.R.style.Theme_Material3_Light_NoActionBar)
        val bar = SearchBar(context)
        SearchBarHelper.setHandwritingOffsets(bar, 4f, 6f)
        assertEquals(4f, bar.handwritingBoundsOffsetLeft)
        assertEquals(0f, bar.handwritingBoundsOffsetTop)
        assertEquals(6f, bar.handwritingBoundsOffsetRight)
    }
}
