package com.daldaro.browser.data

import androidx.annotation.Keep as a_2

@a_2
data class IndexList(
    val list: List<IndexGroup>
)
