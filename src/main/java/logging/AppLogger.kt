package logging

import com.elvishew.xlog.XLog

/** The app's logger (xLog). */
object AppLogger {
    @JvmStatic
    fun log(tag: String, msg: String) = XLog.tag(tag).d(msg)

    @JvmStatic
    fun log(msg: String) = XLog.d(msg)

    @JvmStatic
    fun debug(msg: String) = XLog.d(msg)

    @JvmStatic
    fun error(msg: String) = XLog.e(msg)

    @JvmStatic
    fun e(tag: String, msg: String) = XLog.tag(tag).e(msg)
}
