package com.daldaro.browser.dto

import protocol.ProtocolType

/** One proxy line as the engine takes it: protocol, server, port, credentials and transport (v2rayNG's ProfileItem). */
data class ProfileItem(
    val configType: ProtocolType,
    val server: String? = null,
    val serverPort: String? = null,
    val password: String? = null,
    val method: String? = null,
    val transport: String? = null,
    val path: String? = null,
    val security: String? = null,
    val remarks: String = "",
) : java.io.Serializable
