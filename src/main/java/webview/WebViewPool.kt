package webview

import app.web.screen.WebViewPool as Pool

/** The app's one WebView pool. */
object WebViewPool {
    fun getInstance(): Pool = Pool.instance ?: synchronized(Pool::class.java) {
        Pool.instance ?: Pool().also { Pool.instance = it }
    }
}
