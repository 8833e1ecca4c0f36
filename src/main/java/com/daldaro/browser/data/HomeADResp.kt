package com.daldaro.browser.data

import com.daldaro.browser.base.http.HttpResponse
import g.a_2

@a_2
data class HomeADResp(
    val data: HomeADDataResp?,
) : HttpResponse()
