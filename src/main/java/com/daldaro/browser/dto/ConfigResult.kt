package com.daldaro.browser.dto

/** The engine config made for a line: whether it worked, its JSON and the line's "host:port". */
data class ConfigResult(
    var status: Boolean,
    var content: String? = null,
    var domainPort: String? = null,
)
