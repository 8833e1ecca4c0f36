package app.log

typealias AppLogger = logging.AppLogger

fun logD(msg: String) = logging.AppLogger.debug(msg)
