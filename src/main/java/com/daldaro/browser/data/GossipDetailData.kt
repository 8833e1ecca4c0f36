package com.daldaro.browser.data

import annotations.KeepModel

/** A gossip item's full text, images and videos (/app/api/v1/ujn/deiad `info`). */
@KeepModel
data class GossipDetailData(
    val id: Int,
    val title: String,
    val date: String,
    val category: String,
    val detailsText: String,
    val detailsImg: List<String>,
    val detailsVideo: List<Video>?
) {
    fun detailsVideo(): List<Video>? = detailsVideo

    /** A video of the text: its [url], poster [image] and size. */
    @KeepModel
    data class Video(val url: String, val image: String, val width: Int, val height: Int)
}

/** The answer of /app/api/v1/ujn/deiad: the item, and the ads shown under it with their title. */
@KeepModel
data class GossipDetailInfo(val info: GossipDetailData?, val ads: List<GossipADInfo>?, val adTitle: String?)

/** An ad of the gossip detail's grid: opens [url] when clicked. */
@KeepModel
data class GossipADInfo(val id: Int, val name: String, val icon: String, val url: String)
