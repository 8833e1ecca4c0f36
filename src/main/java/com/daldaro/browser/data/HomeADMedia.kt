/*
 * Pairs a numeric id with a target url and an icon image.
 */
package com.daldaro.browser.data

import androidx.annotation.Keep

@Keep
data class HomeADMedia(
    val id: Int,
    val url: String, // 广告url
    val icon: String, // 广告图
)
