package com.daldaro.browser.data

import androidx.annotation.Keep as a_2

@a_2
data class HomeBottomListResp(
    val list: List<HomeBottom>? = null,
)
