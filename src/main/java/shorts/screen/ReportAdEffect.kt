package shorts.screen

import api.ApiClient2
import app.feed.actions.ClickAdRequestBuilder
import com.daldaro.browser.data.SecretData

suspend fun ReportAdEffect(adId: String, adPosition: Int, adPayload: String) {
    try {
        val body = ClickAdRequestBuilder(adId, adPosition, 1, adPayload)
        ApiClient2.getInstance().request(
            body = body,
            responseClass = SecretData::class.java
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
