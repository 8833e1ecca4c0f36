package com.daldaro.browser.data

import androidx.annotation.Keep as a_2

@a_2
data class HomeBottom(
    val id: Int,
    val name: String,
    val icon: String,
    val url: String,
)
