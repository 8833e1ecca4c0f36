package com.daldaro.browser.data

import annotations.KeepModel

/** The answer of /app/api/v1/okm/getConfig: the proxy lines. */
@KeepModel
data class NetworkConfigList(
    val list: List<NetworkConfig>? = null,
)
