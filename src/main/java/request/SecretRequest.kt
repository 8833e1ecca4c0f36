package request

import http.RequestBuilder

/** A page or click report: `/app/api/v1/push/clickAd` with `home` (tab or ad id, "0" for none), `type` and `url` (page key or URL). */
class SecretRequest(private val id: String, private val type: Int = 2, private val url: String) : (RequestBuilder) -> Unit {
    override fun invoke(request: RequestBuilder) {
        request.path = "/app/api/v1/push/clickAd"
        request.addParam("home", id)
        request.addParam("type", type.toString())
        request.addParam("url", url)
    }
}
