package com.daldaro.browser.data

import annotations.KeepModel

/** A gossip (吃瓜) category: one tab of the feed; [url] is set for a type that is a web page. */
@KeepModel
data class GossipType(val id: Int, val name: String, val url: String)

/** The answer of /app/api/v1/ujn/types. */
@KeepModel
data class GossipTypeList(val list: List<GossipType>? = null)
