/*
 * Measures each profile's outbound delay in parallel and shows progress through the isSpeedTesting
 * flag. The list function starts one async task per profile and awaits them all, so the results
 * keep the input order. For each profile, the helper builds a v2ray config from a bundled asset
 * and returns the profile paired with its delay.
 */
package com.daldaro.browser.vm

import com.daldaro.browser.BrowserApplication
import com.daldaro.browser.dto.ConfigResult
import com.daldaro.browser.dto.ProfileItem
import com.daldaro.browser.dto.V2rayConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import android.text.TextUtils
import android.util.Log
import libv2ray.Libv2ray

suspend fun ProxyViewModel.SpeedTestProxyConfigListCoroutine(
    profiles: List<Pair<ProfileItem, Long>>
): List<Pair<ProfileItem, Long>> = coroutineScope {
    uiState.update { it.copy(isSpeedTesting = true) }
    // The old delays in the second pair element are dropped, so every profile is measured again.
    val items = profiles.map { it.first }
    // Each profile is pinged in parallel on the IO dispatcher
    val deferredResults = items.toMutableList().map { item ->
        async(Dispatchers.IO) {
            SpeedTestSingleProxyCoroutine(item)
        }
    }
    val results = deferredResults.awaitAll()
    uiState.update { it.copy(isSpeedTesting = false) }
    results
}

private suspend fun SpeedTestSingleProxyCoroutine(item: ProfileItem): Pair<ProfileItem, Long> {
    val context = BrowserApplication.getInstance().applicationContext
    val result = ConfigResult(false)
    // A config is built only when the server is a valid IP or domain. Otherwise the result keeps
    // status false and has no content.
    item.server?.takeIf { ProxyConfigUtils.isValidIp(it) || ProxyConfigUtils.isValidDomain(it) }?.let {
        val configText = ProxyConfigUtils.readAsset(context, "v2ray_config.json")
        if (!TextUtils.isEmpty(configText)) {
            val v2rayConfig = JsonUtils.fromJson<V2rayConfig>(V2rayConfig::class.java, configText)
            if (v2rayConfig != null) {
                v2rayConfig.log.loglevel = "warning"
                v2rayConfig.remarks = item.remarks
                ConfigFileManager.saveConfig(v2rayConfig)
                // The third argument tells generate whether the profile is HYSTERIA2. A non-null
                // result marks the config usable, and its second element is stored as domainPort.
                val r = ConfigFileManager.generate(v2rayConfig, item, item.configType == ProtocolType.HYSTERIA2)
                if (r != null) {
                    result.status = true
                    result.content = v2rayConfig.toPrettyPrinting()
                    result.domainPort = r.second
                }
            }
        }
    }
    // Any exception during measurement is logged and becomes -1, so a failed profile still returns
    // a pair.
    val testResult = try {
        Libv2ray.measureOutboundDelay(result.content!!, "https://www.google.com/generate_204")
    } catch (e: Exception) {
        Log.d(ProxyLogTags.TAG, "realPing: $e")
        -1L
    }
    return Pair(item, testResult)
}
