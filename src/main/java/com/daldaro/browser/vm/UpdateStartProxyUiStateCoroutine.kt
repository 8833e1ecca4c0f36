/*
 * Applies the proxy-on state: it forces Google search, clears the opening flag, turns on traffic
 * monitoring and starts one repeating sync timer.
 */
package com.daldaro.browser.vm

import java.util.Timer
import kotlinx.coroutines.flow.update

fun ProxyViewModel.UpdateStartProxyUiStateCoroutine() {
    JsonMapper.searchEngine = SearchEngine.GOOGLE
    searchState.update {
        it.copy(
            searchEngine = SearchEngine.GOOGLE,
            isProxy = true
        )
    }
    actionState.update { it.copy(isOpening = false) }
    if (!JsonMapper.trafficMonitorEnabled.get()) {
        JsonMapper.trafficMonitorEnabled.set(true)
    }
    // The null check keeps a single timer. NetworkSyncTask runs at once and then every 30000 ms on
    // a non-daemon thread.
    if (syncTimer == null) {
        syncTimer = Timer("network_data_sync", false)
        syncTimer?.scheduleAtFixedRate(NetworkSyncTask(this), 0L, 30 * 1000L)
    }
}
