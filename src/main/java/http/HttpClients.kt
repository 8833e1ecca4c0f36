package http

import android.content.Context
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object HttpClients {
    /** An OkHttp client with the given interceptors; a timeout of 0 keeps OkHttp's defaults. */
    @JvmStatic
    fun createClient(context: Context, interceptors: List<Interceptor>, timeoutMillis: Long, baseUrl: String): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .cache(Cache(context.cacheDir.resolve("http"), 10L * 1024 * 1024))
        interceptors.forEach { builder.addInterceptor(it) }
        if (timeoutMillis > 0) {
            builder.connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        }
        return builder.build()
    }
}
