package v4

import http.RequestBuilder

/** A request to the app's API: fills in a [RequestBuilder]. */
interface ApiRequest : (RequestBuilder) -> Unit
