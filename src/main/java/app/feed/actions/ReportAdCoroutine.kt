/*
 * Sends an ad report through ApiClient2 and discards the response; any Exception is printed and
 * not rethrown, so callers never see a failure.
 */
package app.feed.actions

import com.daldaro.browser.data.SecretData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import network.ApiClient2

private suspend fun CoroutineScope.reportAd(adId: String, reportType: Int, reportContent: String) {
    try {
        // The third builder argument is fixed at 0 for every report.
        val builder = ClickAdRequestBuilder(adId, reportType, 0, reportContent)
        ApiClient2.getInstance().request(builder, SecretData::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** Reports ad [adId] to /app/api/v1/push/clickAd as [reportType] with [reportContent]; errors are only printed. */
suspend fun reportAdEvent(adId: String, reportType: Int, reportContent: String) = coroutineScope { reportAd(adId, reportType, reportContent) }
