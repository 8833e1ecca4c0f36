package com.daldaro.browser.data

import androidx.annotation.Keep as a_2
import com.google.gson.annotations.SerializedName

@a_2
data class IndexItem(
    val id: Long,
    val url: String,
    val icon: String,
    val title: String,
    @SerializedName("sub_title")
    val subTitle: String? = "",
)
