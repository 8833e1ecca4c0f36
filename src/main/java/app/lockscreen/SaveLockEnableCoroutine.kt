/*
 * Runs as a suspend block that logs the current lock switch value and then saves it under the
 * "lock_enable" preference key. apply() writes the value asynchronously.
 */
package app.lockscreen

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import app.logging.AppLogger
import kotlinx.coroutines.CoroutineScope

class SaveLockEnableCoroutine(
    val lockState: MutableState<Boolean>,
    val prefs: SharedPreferences?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        AppLogger.log("isEnable change: " + lockState.value)
        val isEnable = lockState.value
        // prefs must be non-null here, or the !! throws a NullPointerException.
        val editor = prefs!!.edit()
        editor.putBoolean("lock_enable", isEnable)
        editor.apply()
    }
}
