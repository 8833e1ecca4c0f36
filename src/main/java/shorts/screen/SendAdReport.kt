/*
 * Sends an ad report request built from the ad's id, position and payload, and ignores the
 * response.
 */
package shorts.screen

import network.ApiClient2
import app.feed.actions.ClickAdRequestBuilder
import com.daldaro.browser.data.SecretData

suspend fun sendAdReport(adId: String, adPosition: Int, adPayload: String) {
    try {
        val body = ClickAdRequestBuilder(adId, adPosition, 1, adPayload)
        ApiClient2.getInstance().request(
            body,
            SecretData::class.java
        )
    } catch (e: Exception) {
        // Exceptions are only printed, not rethrown to the caller.
        e.printStackTrace()
    }
}
