package app.ui.gossip

import app.feed.actions.ClickAdRequestBuilder
import com.daldaro.browser.data.SecretData
import kotlinx.coroutines.CoroutineScope
import network.ApiClient2
import kotlin.coroutines.Continuation

/** Reports gossip item [id] to /app/api/v1/push/clickAd as [type] (2: seen on screen) with its [url]; errors are only printed. */
class GossipReportTask(
    private val id: String,
    private val type: Int,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            ApiClient2.getInstance().request(ClickAdRequestBuilder(id, type, 0, url), SecretData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
