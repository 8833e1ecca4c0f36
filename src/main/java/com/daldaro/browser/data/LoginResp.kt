/*
 * Extends HttpResponse with a nullable Login holding a token and a UserState.
 */
package com.daldaro.browser.data

import com.daldaro.browser.base.http.HttpResponse
import androidx.annotation.Keep

@Keep
data class LoginResp(
    val data: Login?
) : HttpResponse()
