/*
 * Re-tests the current proxy lines and replaces them with the returned profile-to-delay pairs.
 */
package com.daldaro.browser.vm

import kotlinx.coroutines.flow.update

suspend fun ProxyViewModel.SpeedTestCoroutine() {
    val lines = uiState.value.proxyLines
    val results = SpeedTestProxyConfigListCoroutine(lines)
    uiState.update { it.copy(proxyLines = results.toMutableList()) }
}
