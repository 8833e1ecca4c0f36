/*
 * Gets a device fingerprint and then a device ID from FingerprintClient, turning each callback
 * into a suspend call. Both values are stored on JsonMapper and logged.
 */
package app.splash

import app.util2.StackTraceFormatter
import fingerprint.DeviceIdDefaults
import fingerprint.DeviceIdResult
import fingerprint.FingerprintClient
import fingerprint.FingerprintConfig
import fingerprint.PriorityLevel
import fingerprint.Hasher
import logging.AppLogger
import util.JsonMapper

import android.content.Context
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class InitAndroidFingerPrintCoroutine(private val context: Context) {
    suspend operator fun invoke() {
        val fp = FingerprintClient(FingerprintConfig(context))
        // 获取指纹
        val fingerprint = suspendCancellableCoroutine<String> { cont ->
            val callback: (String) -> Unit = { printer ->
                cont.resume(printer)
            }
            // If request throws synchronously, resuming with an empty string keeps the coroutine
            // from waiting forever.
            kotlin.runCatching {
                fp.request(fp, callback, callback, PriorityLevel.OPTIMAL, Hasher())
            }.onFailure {
                callback("")
                StackTraceFormatter.logError(it)
            }
        }
        val result = suspendCancellableCoroutine<DeviceIdResult> { cont ->
            val callback: (DeviceIdResult) -> Unit = { result ->
                cont.resume(result)
            }
            kotlin.runCatching {
                fp.getDeviceId(callback, callback)
            }.onFailure {
                // This is the same fallback: DeviceIdDefaults.DEFAULT is used when getDeviceId
                // throws.
                callback(DeviceIdDefaults.DEFAULT)
                StackTraceFormatter.logError(it)
            }
        }
        JsonMapper.fingerprint = fingerprint
        JsonMapper.deviceId = result.id

        // The whole result object is logged, not only its id.
        AppLogger.log("fingerprint: $fingerprint deviceId: $result")
    }
}
