package serialization

import com.google.gson.Gson

/** Turns values into the JSON kept in the KV store. */
object ListSerializer {
    private val gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)

    fun serialize(list: List<*>): String = toJson(list)
}
