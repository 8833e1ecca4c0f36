/*
 * Holds a server list with one shared connection config, as parsed by Gson, and expands it into
 * one profile item for each listed server.
 */
package com.daldaro.browser.data

import annotations.KeepModel
import com.daldaro.browser.dto.ProfileItem
import com.google.gson.annotations.SerializedName

@KeepModel
data class NetworkConfig(
    @SerializedName("url_list") val urlList: List<String> = listOf(),
    val config: VConfig? = null,
    @SerializedName("domain_strategy") val domainStrategy: String? = null
) {
    /**
     * create profile items from this config
     */
    fun toProfileItems(): List<ProfileItem> {
        // With no config there is nothing to build, so the result is empty even when urlList has
        // entries.
        val config=config?:return emptyList()
        return urlList.map {
            // The port is turned into text, so 443 becomes "443". A tls value of 1 sets security
            // to "tls", and any other value or null leaves it null.
            ProfileItem(
                configType = config.toProtocolType(),
                server = it,
                serverPort = config.port.toString(),
                password = config.password,
                method = "auto",
                transport = config.transmission,
                path = config.path,
                security = if (config.tls==1) "tls" else null,

                )
        }
    }
}
