package log

typealias AppLog = logging.AppLogger
