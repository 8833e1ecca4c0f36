package network

import com.google.gson.Gson
import http.HttpManager
import http.RequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.Request
import java.io.IOException

/**
 * The API client. Every call is a form POST of the builder's parameters to `{baseUrl}{path}`;
 * the answer is JSON, read into the given class.
 */
class ApiClient2 {
    @Volatile
    private var baseUrl: String = ""

    fun setBaseUrl(url: String) {
        baseUrl = url.trimEnd('/')
        HttpManager.getInstance().baseUrl = baseUrl
    }

    suspend fun <T> request(builder: (RequestBuilder) -> Any?, type: Class<T>): T {
        val request = RequestBuilder().also { builder(it) }
        return Gson().fromJson(request(baseUrl + request.path, request.params), type)
    }

    suspend fun <T> post(builder: (RequestBuilder) -> Any?, type: Class<T>): T = request(builder, type)

    /** Posts [params] to [url] and returns the body; throws on a network error or a non-2xx answer. */
    suspend fun request(url: String, params: Map<String, Any?>): String = withContext(Dispatchers.IO) {
        val form = FormBody.Builder()
        params.forEach { (key, value) -> if (value != null) form.add(key, value.toString()) }
        val call = HttpManager.getInstance().client.newCall(Request.Builder().url(url).post(form.build()).build())
        call.execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            response.body!!.string()
        }
    }

    companion object {
        @get:JvmName("peekInstance")
        @set:JvmName("putInstance")
        @Volatile
        var instance: ApiClient2? = null

        @JvmStatic
        fun instance(): ApiClient2 = instance ?: synchronized(ApiClient2::class.java) {
            instance ?: ApiClient2().also { instance = it }
        }

        @JvmStatic
        fun getInstance(): ApiClient2 = instance()
    }
}
