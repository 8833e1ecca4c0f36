/*
 * One group of IndexItem entries, with the snake_case JSON keys type_name and show_type_name
 * mapped through Gson's SerializedName.
 */
package com.daldaro.browser.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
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
    /**
     * True only when showTypeName is exactly 1; 0, 2 or any other value gives false.
     */
    val isShowTypeName: Boolean
        get() = showTypeName == 1
}
