// Stand-in for the device-fingerprint SDK (served only outside the reachable registries):
// the members the app calls. The fingerprint is a SHA-256 of the device's build values,
// the device id its Android id.
package fingerprint

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.security.MessageDigest

class FingerprintConfig(val context: Context)

enum class PriorityLevel { OPTIMAL, UNIQUE, STABLE }

/** The hasher of the fingerprint's signals. */
class Hasher {
    fun hash(value: String): String =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }
}

data class DeviceIdResult(val id: String)

object DeviceIdDefaults {
    val DEFAULT = DeviceIdResult("")
}

class FingerprintClient(private val config: FingerprintConfig) {
    fun request(
        client: FingerprintClient,
        onResult: (String) -> Unit,
        onError: (String) -> Unit,
        level: PriorityLevel,
        hasher: Hasher,
    ) {
        val signals = listOf(Build.MANUFACTURER, Build.MODEL, Build.BRAND, Build.DEVICE, Build.FINGERPRINT, level.name)
        onResult(hasher.hash(signals.joinToString("|")))
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(onResult: (DeviceIdResult) -> Unit, onError: (DeviceIdResult) -> Unit) {
        val androidId = Settings.Secure.getString(config.context.contentResolver, Settings.Secure.ANDROID_ID)
        if (androidId.isNullOrEmpty()) onError(DeviceIdDefaults.DEFAULT) else onResult(DeviceIdResult(androidId))
    }
}
