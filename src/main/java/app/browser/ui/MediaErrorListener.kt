/*
 * An ExoPlayer analytics listener that turns media load and parse failures into PlaybackException
 * values. For each failure it first calls hideLoading on the shared loading state, then passes the
 * exception to the caller's onError.
 */
package app.browser.ui

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import java.io.IOException

class MediaErrorListener(
    private val onError: (PlaybackException) -> Unit,
    private val loadingState: MutableState<Boolean>
) : AnalyticsListener {
    /**
     * Wraps the IOException as a network-connection failure, whatever its actual cause and whether
     * or not the load was canceled.
     */
    override fun onLoadError(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        loadingState.hideLoading()
        val playerError = PlaybackException(
            "媒体源加载失败",
            error,
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED
        )
        onError(playerError)
    }

    /**
     * Treats the exception passed to i as a malformed-container parsing error.
     */
    override fun i(eventTime: AnalyticsListener.EventTime, e: Exception) {
        loadingState.hideLoading()
        val playerError = PlaybackException(
            "媒体解析失败",
            e,
            PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED
        )
        onError(playerError)
    }
}
