/*
 * Fetches one gossip detail in two guarded stages: the network request, then decryption and JSON
 * decoding. Each stage catches Exception, prints the stack trace and yields null, so callers get
 * null for any failure. The public wrapper only gives the private extension a coroutine scope.
 */
package app.feed.actions

import com.daldaro.browser.data.GossipDetailInfo
import com.daldaro.browser.data.SecretData
import com.daldaro.browser.ui.gossip.detail.GossipDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import logging.AppLogger
import network.ApiClient2
import util.decode

private suspend fun CoroutineScope.fetchGossipDetail(
    gossipId: Int, viewModel: GossipDetailViewModel
): GossipDetailInfo? {
    val response = try {
        val builder = GossipRequestBuilder(gossipId)
        ApiClient2.getInstance().request(builder, SecretData::class.java)
    } catch (e: Exception) {
        e.printStackTrace(); return null
    }
    return try {
        // A response without data returns null before any decryption is tried.
        val data = response.data ?: return null
        val json = viewModel.decrypt(data)
        AppLogger.log("fetchGossipDetail json: $json")
        json?.decode(GossipDetailInfo::class.java)
    } catch (e: Exception) {
        e.printStackTrace(); null
    }
}

/** Loads gossip [gossipId]'s detail from /app/api/v1/ujn/deiad for [viewModel]; null when that fails. */
suspend fun loadGossipDetail(gossipId: Int, viewModel: GossipDetailViewModel): GossipDetailInfo? =
    coroutineScope { fetchGossipDetail(gossipId, viewModel) }
