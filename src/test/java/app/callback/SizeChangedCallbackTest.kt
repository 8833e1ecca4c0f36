package app.callback

import android.os.Looper
import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import androidx.media3.common.util.Clock
import androidx.media3.common.util.ListenerSet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SizeChangedCallbackTest {
    @Test
    fun everyListenerGetsTheSurfaceSize() {
        val sizes = mutableListOf<Pair<Int, Int>>()
        val listeners = ListenerSet<Player.Listener>(Looper.getMainLooper(), Clock.DEFAULT) { _, _: FlagSet -> }
        repeat(2) {
            listeners.add(object : Player.Listener {
                override fun onSurfaceSizeChanged(width: Int, height: Int) {
                    sizes += width to height
                }
            })
        }
        listeners.sendEvent(Player.EVENT_SURFACE_SIZE_CHANGED, SizeChangedCallback(640, 360))
        assertEquals(listOf(640 to 360, 640 to 360), sizes)
    }
}
