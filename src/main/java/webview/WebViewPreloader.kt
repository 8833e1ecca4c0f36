package webview

typealias WebViewPreloader = app.web.screen.WebViewPoolIdleHandler
