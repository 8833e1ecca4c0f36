package app.feed.actions

import com.daldaro.browser.data.SecretData
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.reportAd(adId: String, reportType: Int, reportContent: String) {
    try {
        val builder = ClickAdRequestBuilder(adId, reportType, 0, reportContent)
        ApiClient2.getInstance().request(builder, SecretData::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
