package app.web.screen

/** Kind 1: the app-active report request. */
typealias ReportRequest = RouteAction
