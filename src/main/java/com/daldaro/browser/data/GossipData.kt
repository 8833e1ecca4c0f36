package com.daldaro.browser.data

import annotations.KeepModel

/** One item of a gossip list: [type] "cover" (image only) or "article" (image, title, date • category). */
@KeepModel
data class GossipData(
    val id: Int,
    val title: String,
    val type: String,
    val cover: String,
    val date: String,
    val category: String,
    val url: String?
)

/** The answer of /app/api/v1/ujn/werad. */
@KeepModel
data class GossipDataList(val list: List<GossipData>? = null)
