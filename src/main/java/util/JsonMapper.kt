package util

import com.google.gson.Gson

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
}
