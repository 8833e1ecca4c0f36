/*
 * Connection settings for one proxy protocol, read by Gson and mapped to a ProtocolType.
 */
package com.daldaro.browser.data

import annotations.KeepModel
import com.google.gson.annotations.SerializedName
import protocol.ProtocolType

/**
 * The password field also accepts the JSON keys uuid or pwd.
 */
@KeepModel
data class VConfig(
    val protocol: String,
    val port: Int,
    @SerializedName("password",alternate =["uuid","pwd"]) val password: String,
    val transmission: String,
    val tls: Int?,
    val path: String?
) {

    /**
     * Matches the protocol name exactly and with case, so "VMess" or any unknown name falls to
     * CUSTOM.
     */
    fun toProtocolType(): ProtocolType = when (protocol) {
        "vmess" -> ProtocolType.VMESS
        "vless" -> ProtocolType.VLESS
        "trojan" -> ProtocolType.TROJAN
        "shadowsocks" -> ProtocolType.SHADOWSOCKS
        "wireguard" -> ProtocolType.WIREGUARD
        "hysteria2" -> ProtocolType.HYSTERIA2
        "http" -> ProtocolType.HTTP
        "socks" -> ProtocolType.SOCKS
        else -> ProtocolType.CUSTOM
    }
}
