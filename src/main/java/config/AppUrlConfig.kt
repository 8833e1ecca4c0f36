package config

typealias AppUrlConfig = app.config.AppUrlConfig
