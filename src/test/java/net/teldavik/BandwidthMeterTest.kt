package net.teldavik

import android.os.Handler
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.exoplayer.upstream.Allocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BandwidthMeterTest {
    private val samples = mutableListOf<List<Long>>()
    private val listener = BandwidthMeter.BandwidthListener { a, b, c -> samples += listOf(a.toLong(), b, c) }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun networkTypeChangeResetsEstimateAndPostsSampleToListenerHandler() {
        val state = BandwidthState(null, mapOf(C.NETWORK_TYPE_WIFI to 5_000_000L), false)
        state.addEventListener(Handler(Looper.getMainLooper()), listener)
        state.bytesTransferred = 300
        NetworkTypeListener(state).onNetworkTypeChanged(C.NETWORK_TYPE_WIFI)
        assertEquals(0, samples.size) // posted, not called in place
        idle()
        assertEquals(listOf(listOf(0L, 300L, 5_000_000L)), samples)
        assertEquals(5_000_000L, state.bitrateEstimate)
        assertEquals(0L, state.bytesTransferred)
        assertEquals(Locale.getDefault().country.uppercase(), state.networkCountry)
        // Without resetOnChange a later type is ignored; a removed listener gets nothing more.
        NetworkTypeListener(state).onNetworkTypeChanged(C.NETWORK_TYPE_4G)
        state.removeEventListener(listener)
        state.notifyListeners(10, 20, 30)
        idle()
        assertEquals(1, samples.size)
        assertEquals(C.NETWORK_TYPE_WIFI, state.networkType)
    }

    @Test
    fun offlineOnlyRecordsTheType() {
        val state = BandwidthState(null, emptyMap(), true)
        state.addEventListener(Handler(Looper.getMainLooper()), listener)
        NetworkTypeListener(state).onNetworkTypeChanged(C.NETWORK_TYPE_OFFLINE)
        idle()
        assertEquals(C.NETWORK_TYPE_OFFLINE, state.networkType)
        assertEquals(0, samples.size)
        assertNull(state.networkCountry)
    }

    @Test
    fun allocatorTrimsPoolWhenTargetShrinks() {
        val allocator = BufferAllocator()
        repeat(5) { allocator.allocations[it] = Allocation(ByteArray(65536), 0) }
        allocator.allocatedCount = 5
        allocator.setTargetBufferSize(5 * 65536)
        assertEquals(5, allocator.allocatedCount)
        allocator.setTargetBufferSize(2 * 65536 - 100) // needs 2 buffers
        assertEquals(2, allocator.allocatedCount)
        assertNotNull(allocator.allocations[1])
        assertNull(allocator.allocations[2])
    }
}
