package util

import logging.AppLogger

/** A debug line in the app's log. */
fun debugLog(msg: String) = AppLogger.debug(msg)
