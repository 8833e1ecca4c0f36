package app.logging

import android.util.Log
import logging.AppLogger

/** The logger under the name the navigation code uses: by priority, or plain. */
class Logger {
    fun log(priority: Int, msg: String) = if (priority >= Log.ERROR) AppLogger.error(msg) else AppLogger.log(msg)

    companion object {
        @JvmStatic
        fun log(msg: String) = AppLogger.log(msg)
    }
}
