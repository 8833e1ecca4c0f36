/*
 * One bottom entry made of a numeric id, a name, an icon and a url.
 */
package com.daldaro.browser.data

import androidx.annotation.Keep

@Keep
data class HomeBottom(
    val id: Int,
    val name: String,
    val icon: String,
    val url: String,
)
