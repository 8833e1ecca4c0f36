package com.daldaro.browser.data

import androidx.annotation.Keep

/** The ads of one place: [type] "kp" for the splash, "index" for the home screen. */
@Keep
data class HomeAD(
    val type: String,
    val list: List<HomeADMedia>,
)
