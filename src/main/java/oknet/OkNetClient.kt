package oknet

import network.ApiClient2

object OkNetClient {
    /** Points the API client at [baseUrl] until the splash picks a server. */
    @JvmStatic
    fun init(baseUrl: String) {
        ApiClient2.instance().setBaseUrl(baseUrl)
    }
}
