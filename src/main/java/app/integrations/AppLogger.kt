package app.integrations

typealias AppLogger = logging.AppLogger
