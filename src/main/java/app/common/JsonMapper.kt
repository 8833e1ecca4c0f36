package app.common

typealias JsonMapper = util.JsonMapper
