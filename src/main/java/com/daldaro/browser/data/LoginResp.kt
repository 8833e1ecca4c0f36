package com.daldaro.browser.data

import com.daldaro.browser.base.http.HttpResponse
import androidx.annotation.Keep as a_2

@a_2
data class LoginResp(
    val data: Login?
) : HttpResponse()
