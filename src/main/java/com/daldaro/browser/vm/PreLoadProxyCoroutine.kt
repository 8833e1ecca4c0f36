/*
 * Prepares the proxy screen. It waits for the core, then returns early if a proxy is already
 * running. Otherwise it loads the traffic totals and then the proxy list. The loading flag is
 * cleared on both paths.
 */
package com.daldaro.browser.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun ProxyViewModel.PreLoadProxyCoroutine(test: Boolean) = coroutineScope {
    uiState.update { it.copy(isLoading = true) }
    waitForCoreReady()
    if (JsonMapper.isProxyRunning) {
        if (test) {
            AppLogger.log("当前无需开启代理")
        }
        uiState.update { it.copy(isLoading = false) }
        return@coroutineScope
    }
    // Calling launch and then join makes the traffic load finish before the line list is fetched.
    // Each loaded line starts with a delay of 0.
    val job = launch { PreLoadDeferredCoroutine() }
    job.join()
    val lines = coroutineScope { ProxyListLoader() }
    uiState.update { it.copy(isLoading = false, proxyLines = lines.map { line -> line to 0L }.toMutableList()) }
}

private suspend fun ProxyViewModel.PreLoadDeferredCoroutine() {
    val traffic = withContext(Dispatchers.IO) { NetworkCostLoader() }
    uiState.update { it.copy(cost = traffic.first, total = traffic.second) }
}
