package com.daldaro.browser.data

import g.a_2

@a_2
data class IndexList(
    val list: List<IndexGroup>
)
