package com.daldaro.browser.dto

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

/**
 * The engine's JSON config (the asset v2ray_config.json is its template): log, inbounds, outbounds
 * (the first, tagged "proxy", carries the line), routing and dns.
 */
data class V2rayConfig(
    var remarks: String? = null,
    val log: LogBean = LogBean(),
    val inbounds: MutableList<JsonObject> = mutableListOf(),
    var outbounds: MutableList<OutboundBean> = mutableListOf(),
    val routing: JsonObject? = null,
    val dns: JsonObject? = null,
) {
    data class LogBean(
        var access: String? = null,
        var error: String? = null,
        var loglevel: String? = null,
    )

    data class OutboundBean(
        var tag: String = "proxy",
        var protocol: String = "",
        var settings: JsonObject? = null,
        var streamSettings: JsonObject? = null,
    )

    fun toPrettyPrinting(): String = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(this)
}
