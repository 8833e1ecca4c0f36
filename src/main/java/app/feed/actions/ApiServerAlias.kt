package app.feed.actions

typealias ApiServer = app.database.ApiServer
