package app.util2

import logging.AppLogger

object StackTraceFormatter {
    /** Logs [throwable] with its stack trace. */
    @JvmStatic
    fun logError(throwable: Throwable) = AppLogger.error(throwable.stackTraceToString())
}
