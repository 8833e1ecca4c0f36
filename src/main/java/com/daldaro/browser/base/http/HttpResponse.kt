package com.daldaro.browser.base.http

/** The envelope every API answer has around its data. */
open class HttpResponse {
    val code: Int = 0
    val msg: String? = null
}
