package app.gossip.list

import app.ui.gossip.GossipReportTask
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reports a click on gossip item [id] to /app/api/v1/push/clickAd as [type] (1: clicked) with its [url]. */
class GossipClickTask(id: String, type: Int, url: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    private val task = GossipReportTask(id, type, url, completion)

    override suspend fun invoke(scope: CoroutineScope) = task(scope)
}
