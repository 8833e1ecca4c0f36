/*
 * Sends a look report built from a shorts video and ignores the response.
 */
package shorts.screen

import network.ApiClient2
import com.daldaro.browser.data.SecretData
import com.daldaro.browser.data.ShortsVideoModel

suspend fun sendLookReport(video: ShortsVideoModel) {
    try {
        val body = LookRequestBuilder(video)
        ApiClient2.getInstance().request(
            body,
            SecretData::class.java
        )
    } catch (e: Exception) {
        // Exceptions are printed and swallowed, so the caller carries on either way.
        e.printStackTrace()
    }
}
