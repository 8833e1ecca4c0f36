/*
 * Wraps the bottom entries; the list is nullable and defaults to null.
 */
package com.daldaro.browser.data

import androidx.annotation.Keep

@Keep
data class HomeBottomListResp(
    val list: List<HomeBottom>? = null,
)
