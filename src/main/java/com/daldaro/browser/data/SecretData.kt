/*
 * Wraps a single nullable data string as an HTTP response body.
 */
package com.daldaro.browser.data

import annotations.KeepModel
import com.daldaro.browser.base.http.HttpResponse

@KeepModel
data class SecretData(
    val data: String?
):HttpResponse()
