package util

/** Reads this JSON text into [type] with the app's [JsonMapper]. */
fun <T> String.decode(type: Class<T>): T = JsonMapper.fromJson(type, this)
