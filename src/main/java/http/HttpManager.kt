package http

import okhttp3.OkHttpClient

/** Holds the app's HTTP client and API base URL. */
class HttpManager private constructor() {
    var client: OkHttpClient = OkHttpClient()
    var baseUrl: String = ""

    companion object {
        private val manager = HttpManager()

        @JvmStatic
        fun getInstance(): HttpManager = manager
    }
}
