package app.feed.actions

/** The gossip-detail request (/app/api/v1/ujn/deiad?id=). */
typealias GossipRequestBuilder = DeiadRequestBuilder
