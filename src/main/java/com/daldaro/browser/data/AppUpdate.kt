package com.daldaro.browser.data

import androidx.annotation.Keep

/** The server's latest version (`/app/api/v1/config/appUpdate`); [force] 1 = the update cannot be skipped. */
@Keep
data class AppUpdate(
    val code: Int,
    val version: String,
    val content: String?,
    val downloadUrl: String?,
    val jumpUrl: String?,
    val force: Int = 0,
)
