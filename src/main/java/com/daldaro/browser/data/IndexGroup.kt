package com.daldaro.browser.data

import androidx.annotation.Keep as a_2
import com.google.gson.annotations.SerializedName

@a_2
data class IndexGroup(
    val id: Int,
    val type: Int,
    @SerializedName("type_name")
    val typeName: String,
    @SerializedName("show_type_name")
    val showTypeName: Int,
    val icon: String,
    val url: String?, // 跳转
    val list: List<IndexItem>
) {
    val isShowTypeName: Boolean
        get() = showTypeName == 1
}
