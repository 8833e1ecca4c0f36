package com.daldaro.browser.vm

import android.content.Context

/** Checks of a line's server address, and reading the config template from the assets. */
object ProxyConfigUtils {
    private val ipv4 = Regex("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$")
    private val domain = Regex("^(?=.{1,253}$)([A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?\\.)+[A-Za-z]{2,63}$")

    fun isValidIp(value: String): Boolean = ipv4.matches(value) || (value.contains(':') && isIpv6(value))

    fun isValidDomain(value: String): Boolean = domain.matches(value)

    /** The text of asset [name], or null when it cannot be read. */
    fun readAsset(context: Context, name: String): String? = try {
        context.assets.open(name).bufferedReader().use { it.readText() }
    } catch (e: Exception) {
        null
    }

    private fun isIpv6(value: String): Boolean =
        value.removePrefix("[").removeSuffix("]").split(':').all { it.length <= 4 && it.all { c -> c.isLetterOrDigit() } }
}

/** JSON reading that gives null instead of throwing. */
object JsonUtils {
    fun <T> fromJson(type: Class<T>, json: String?): T? = try {
        json?.let { JsonMapper.fromJson(type, it) }
    } catch (e: Exception) {
        null
    }
}
