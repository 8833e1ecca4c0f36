package util

/** The logger under the name the web report code uses (d = debug). */
object AppLogger {
    @JvmStatic
    fun d(msg: String) = logging.AppLogger.debug(msg)
}
