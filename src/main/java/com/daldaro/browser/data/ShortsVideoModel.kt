/*
 * Gson model of one short video entry, with counts, uploader details, media URLs and size.
 */
package com.daldaro.browser.data

import annotations.KeepModel
import com.google.gson.annotations.SerializedName

@KeepModel
data class ShortsVideoModel(
    val id: Int,
    val type: Int,
    val content: String,
    val click: Long,
    @SerializedName("show_num") val showNum: Long,
    val username: String?,
    val avatar: String?,
    @SerializedName("base_img") val baseImg: String,
    @SerializedName("base_url") val baseUrl: String,
    @SerializedName("is_click") val isClick: Int,
    val width: Int,
    val height: Int
) {
    /**
     * Only an isClick of 1 counts as liked, so 0 or any other value reads as false.
     */
    val isLike: Boolean get() = isClick == 1
}
