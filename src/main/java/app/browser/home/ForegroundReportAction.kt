/*
 * Sends an activity report through the shared ApiClient2 and creates that singleton on first use
 * with double-checked locking. Any exception is printed and swallowed, so callers never see a
 * failure.
 */
package app.browser.home

import app.logging.AppLogger
import app.network.ApiClient2
import app.web.screen.ReportRequest
import com.daldaro.browser.data.SecretData

class ForegroundReportAction {
    suspend operator fun invoke() {
        try {
            val client = ApiClient2.instance ?: synchronized(ApiClient2::class.java) {
                ApiClient2.instance ?: ApiClient2().also { ApiClient2.instance = it }
            }
            client.request(ReportRequest(1), SecretData::class.java)
            AppLogger.log("上报活跃")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
