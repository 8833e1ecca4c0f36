/*
 * Refreshes the traffic figures on the IO dispatcher and shows used traffic (up plus down) against
 * the total. It stops the proxy only when monitoring is on and usage reaches a positive quota.
 */
package com.daldaro.browser.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun ProxyViewModel.SyncNetworkCostCoroutine() {
    val item = withContext(Dispatchers.IO) { FlowDataLoader() }
    uiState.update {
        it.copy(cost = (item?.up ?: 0L) + (item?.down ?: 0L), total = item?.total ?: 0L)
    }
    if (item == null) {
        return
    }
    // A total of zero or less skips the quota check. A null item was already shown as 0 used and 0
    // total.
    if (item.total <= 0) {
        return
    }
    if (!JsonMapper.trafficMonitorEnabled.get()) {
        return
    }
    // Stops the proxy once today's traffic quota is used up
    if (item.up + item.down >= item.total) {
        AppLogger.log("今日流量已用完,自动关闭代理")
        stopProxy();
    }
}
