/*
 * Starts the proxy for the chosen profile: it marks the UI as opening, records the profile as
 * active, runs VpnStartTask on the IO dispatcher and then passes the profile to V2RayController.
 */
package com.daldaro.browser.vm

import com.daldaro.browser.BrowserApplication
import com.daldaro.browser.dto.ProfileItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun ProxyViewModel.EnableProxyCoroutine(item: ProfileItem) {
    actionState.update { it.copy(isOpening = true) }
    uiState.update { it.copy(activeProfile = item) }
    AppLogger.log("VPN开启中...")
    withContext(Dispatchers.IO) {
        VpnStartTask()
    }
    // This runs only after VpnStartTask has returned, because withContext suspends until its block
    // finishes.
    V2RayController.start(BrowserApplication.getInstance().applicationContext, item, 2)
}
