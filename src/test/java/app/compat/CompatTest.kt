package app.compat

import android.graphics.Point
import android.graphics.Rect
import android.media.metrics.PlaybackMetrics
import android.media.metrics.TrackChangeEvent
import android.os.CancellationSignal
import android.view.ScrollCaptureCallback
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.ui.MediaRenderHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompatTest {
    @Test
    fun cancellingTheSignalCancelsTheWaitingCoroutine() {
        val signal = CancellationSignal()
        val error = runCatching {
            runBlocking {
                suspendCancellableCoroutine<Unit> { continuation ->
                    signal.setOnCancelListener(CancelListener(continuation))
                    signal.cancel()
                }
            }
        }.exceptionOrNull()
        assertTrue(error is CancellationException)
    }

    @Test
    fun metricsBuildersTakeTheValues() {
        val playback = PlaybackMetrics.Builder()
        MetricsCompat.setDrmType(playback, PlaybackMetrics.DRM_TYPE_WIDEVINE_L1)
        val metrics = MediaRenderHelper.withPlayerVersion(playback).build()
        assertEquals(PlaybackMetrics.DRM_TYPE_WIDEVINE_L1, metrics.drmType)
        assertEquals("1.6.0", metrics.playerVersion)

        val track = TrackChangeEvent.Builder(TrackChangeEvent.TRACK_TYPE_VIDEO)
        MetricsCompat.setVideoFrameRate(track, 30f)
        TrackEventCompat.applyLanguageRegion(track, "CN")
        val event = track.build()
        assertEquals(30f, event.videoFrameRate)
        assertEquals("CN", event.languageRegion)

        val view = View(ApplicationProvider.getApplicationContext())
        val target = MetricsCompat.createScrollTarget(view, Rect(0, 0, 10, 20), Point(1, 2), object : ScrollCaptureCallback {
            override fun onScrollCaptureSearch(signal: CancellationSignal, onReady: java.util.function.Consumer<Rect>) {}
            override fun onScrollCaptureStart(session: android.view.ScrollCaptureSession, signal: CancellationSignal, onReady: Runnable) {}
            override fun onScrollCaptureImageRequest(session: android.view.ScrollCaptureSession, signal: CancellationSignal, captureArea: Rect, onComplete: java.util.function.Consumer<Rect>) {}
            override fun onScrollCaptureEnd(onReady: Runnable) {}
        })
        assertSame(view, target.containingView)
        assertEquals(Rect(0, 0, 10, 20), target.localVisibleRect)
        assertEquals(Point(1, 2), target.positionInWindow)
    }
}
