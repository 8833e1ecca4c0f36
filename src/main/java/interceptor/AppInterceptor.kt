package interceptor

import app.config.AppUrlConfig
import okhttp3.Interceptor
import okhttp3.Response
import util.JsonMapper

/** Adds the login token and the device id to every request. */
class AppInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("token", AppUrlConfig.token)
            .header("device-id", JsonMapper.deviceId)
            .build()
        return chain.proceed(request)
    }
}
