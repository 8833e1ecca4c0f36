package com.daldaro.browser.data

import androidx.annotation.Keep as a_2

@a_2
data class HomeADMedia(
    val id: Int,
    val url: String, // 广告url
    val icon: String, // 广告图
)
