/*
 * One entry with a Long id, url, icon and title, plus a nullable subTitle read from sub_title.
 */
package com.daldaro.browser.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IndexItem(
    val id: Long,
    val url: String,
    val icon: String,
    val title: String,
    @SerializedName("sub_title")
    val subTitle: String? = "",
)
