package util

import app.search.SearchEngine
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicBoolean

/** The app's JSON mapper (Gson), and the device values the requests carry. */
object JsonMapper {
    private val mapper = Gson()

    val instance: JsonMapper get() = this
    val json: JsonMapper get() = this
    val gson: JsonMapper get() = this

    @Volatile
    var fingerprint: String = ""

    @Volatile
    var deviceId: String = ""

    fun <T> fromJson(type: Class<T>, json: String): T = mapper.fromJson(json, type)

    fun <T> decode(type: Class<T>, json: String): T = fromJson(type, json)

    /** Set while a proxy (VPN) is up: then there is no need to start one ("当前环境无需开启代理"). */
    @JvmField
    @Volatile
    var proxyNotNeeded: Boolean = false

    /** The same flag under the name the proxy view model uses. */
    var isProxyRunning: Boolean
        get() = proxyNotNeeded
        set(value) {
            proxyNotNeeded = value
        }

    /** Whether the day's traffic is watched (on while the proxy runs). */
    val trafficMonitorEnabled = AtomicBoolean(false)

    /** The search engine in use: GOOGLE while the proxy runs. */
    var searchEngine: SearchEngine
        get() = SearchEngine.current
        set(value) {
            SearchEngine.current = value
        }
}
