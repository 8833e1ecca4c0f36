/*
 * Extends HttpResponse with a nullable IndexList, so data needs a null check.
 */
package com.daldaro.browser.data

import com.daldaro.browser.base.http.HttpResponse
import androidx.annotation.Keep

@Keep
data class IndexResp(
    val data: IndexList?
) : HttpResponse()
