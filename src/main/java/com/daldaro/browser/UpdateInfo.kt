package com.daldaro.browser

/** A newer version on the server: what the update dialog shows; a forced update cannot be cancelled. */
data class UpdateInfo(
    val code: Int,
    val version: String,
    val content: String?,
    val downloadUrl: String?,
    val jumpUrl: String?,
    val forceUpdate: Boolean = false,
)
