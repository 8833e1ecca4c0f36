package com.daldaro.browser.data

import g.a_2
import w6.b_2

@a_2
data class IndexGroup(
    val id: Int,
    val type: Int,
    @b_2("type_name")
    val typeName: String,
    @b_2("show_type_name")
    val showTypeName: Int,
    val icon: String,
    val url: String?, // 跳转
    val list: List<IndexItem>
) {
    val isShowTypeName: Boolean
        get() = showTypeName == 1
}
