package com.daldaro.browser.vm

import app.base.BaseViewModel
import app.ui.screen.RouteConfigLambda
import com.daldaro.browser.FlowData
import com.daldaro.browser.data.NetworkConfigList
import com.daldaro.browser.data.SecretData
import com.daldaro.browser.dto.ProfileItem
import androidx.lifecycle.viewModelScope
import http.RequestBuilder
import java.util.TimerTask
import kotlinx.coroutines.launch
import network.ApiClient2

/** The proxy lines from the server's config (`/app/api/v1/okm/getConfig`), each host a profile; none on an error. */
suspend fun ProxyListLoader(): List<ProfileItem> = try {
    val response = ApiClient2.instance().request(
        { request: RequestBuilder -> request.path = "/app/api/v1/okm/getConfig" }, SecretData::class.java
    )
    val json = BaseViewModel.decode(response.data)
    json?.let { JsonMapper.fromJson(NetworkConfigList::class.java, it).list }.orEmpty().flatMap { it.toProfileItems() }
} catch (e: Exception) {
    logging.AppLogger.e(ProxyLogTags.TAG, "proxy lines: $e")
    emptyList()
}

/** Today's traffic (`/app/api/v1/okm/getFlow`), or null on an error. */
suspend fun FlowDataLoader(): FlowData? = try {
    val response = ApiClient2.instance().request(RouteConfigLambda(3), SecretData::class.java)
    BaseViewModel.decode(response.data)?.let { JsonMapper.fromJson(FlowData::class.java, it) }
} catch (e: Exception) {
    logging.AppLogger.e(ProxyLogTags.TAG, "proxy traffic: $e")
    null
}

/** Today's traffic as (used = up + down, quota). */
suspend fun NetworkCostLoader(): Pair<Long, Long> {
    val flow = FlowDataLoader() ?: return 0L to 0L
    return (flow.up + flow.down) to flow.total
}

/** The engine must be ready before a line is started. */
suspend fun ProxyViewModel.VpnStartTask() {
    waitForCoreReady()
}

/** The traffic sync the running proxy repeats (every 30 s). */
class NetworkSyncTask(private val viewModel: ProxyViewModel) : TimerTask() {
    override fun run() {
        viewModel.viewModelScope.launch { viewModel.SyncNetworkCostCoroutine() }
    }
}
