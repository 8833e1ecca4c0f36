package utils

import logging.AppLogger

/** Debug logging through the app's [AppLogger]. */
object LogUtils {
    @JvmStatic
    fun d(msg: String) = AppLogger.debug(msg)
}
