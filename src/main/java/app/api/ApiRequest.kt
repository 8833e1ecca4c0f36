package app.api

import http.RequestBuilder

/** Kind 3: the server's bottom tabs request (`/app/api/v1/home/bottom`). */
class ApiRequest(private val kind: Int) : (RequestBuilder) -> Unit {
    override fun invoke(request: RequestBuilder) {
        request.path = "/app/api/v1/home/bottom"
    }
}
