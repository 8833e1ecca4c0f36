package com.daldaro.browser.vm

import com.daldaro.browser.dto.ProfileItem
import com.daldaro.browser.dto.V2rayConfig
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File

/** Makes the engine config of a line from the template (asset v2ray_config.json) and keeps the last one in a file. */
object ConfigFileManager {
    /** Writes [config] to `files/config.json`, where the engine reads it. */
    @Synchronized
    fun saveConfig(config: V2rayConfig) {
        File(getInstanceContext().filesDir, "config.json").writeText(config.toPrettyPrinting())
    }

    /**
     * Puts [item] into the config's first outbound (the "proxy" one, kept first).
     * Returns (true, "server:port"), or null when the line has no server or port.
     */
    fun generate(config: V2rayConfig, item: ProfileItem, isHy2: Boolean): Pair<Boolean, String>? {
        val server = item.server ?: return null
        val port = item.serverPort?.toIntOrNull() ?: return null
        val outbound = V2rayConfig.OutboundBean(
            protocol = if (isHy2) "hysteria2" else item.configType.name.lowercase(),
            settings = settings(item, server, port),
            streamSettings = streamSettings(item, server),
        )
        config.outbounds.removeAll { it.tag == outbound.tag }
        config.outbounds.add(0, outbound)
        return true to "$server:$port"
    }

    private fun settings(item: ProfileItem, server: String, port: Int): JsonObject {
        val target = JsonObject().apply {
            addProperty("address", server)
            addProperty("port", port)
        }
        return when (item.configType) {
            ProtocolType.VMESS, ProtocolType.VLESS -> {
                val user = JsonObject().apply {
                    addProperty("id", item.password)
                    if (item.configType == ProtocolType.VMESS) addProperty("security", item.method)
                    else addProperty("encryption", "none")
                }
                target.add("users", JsonArray().apply { add(user) })
                JsonObject().apply { add("vnext", JsonArray().apply { add(target) }) }
            }
            else -> {
                item.password?.let { target.addProperty("password", it) }
                if (item.configType == ProtocolType.SHADOWSOCKS) target.addProperty("method", item.method)
                JsonObject().apply { add("servers", JsonArray().apply { add(target) }) }
            }
        }
    }

    private fun streamSettings(item: ProfileItem, server: String): JsonObject = JsonObject().apply {
        val network = item.transport?.takeIf { it.isNotEmpty() } ?: "tcp"
        addProperty("network", network)
        if (network == "ws") {
            add("wsSettings", JsonObject().apply { addProperty("path", item.path ?: "/") })
        }
        if (item.security == "tls") {
            addProperty("security", "tls")
            add("tlsSettings", JsonObject().apply { addProperty("serverName", server) })
        }
    }

    private fun getInstanceContext() = com.daldaro.browser.BrowserApplication.getInstance()
}
