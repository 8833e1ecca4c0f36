package com.daldaro.browser.data

import g.a_2

@a_2
data class HomeADDataResp(
    val list: List<HomeAD>
)
