package http

/** What a request lambda fills in: the API path and its parameters. */
class RequestBuilder {
    @JvmField
    var path: String = ""

    val params = LinkedHashMap<String, String>()

    fun addParam(key: String, value: String?) {
        if (value != null) params[key] = value
    }

    fun param(key: String, value: String?) = addParam(key, value)
}
