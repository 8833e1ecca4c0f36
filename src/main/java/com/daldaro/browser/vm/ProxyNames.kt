package com.daldaro.browser.vm

import app.ui.ToastHelper
import com.daldaro.browser.BrowserApplication

// The names the proxy code uses unqualified, joined to their classes.
typealias JsonMapper = util.JsonMapper
typealias SearchEngine = app.search.SearchEngine
typealias ProtocolType = protocol.ProtocolType
typealias ProxyLogTags = app.common.ProxyLogTags

/** The application (its context starts and measures the proxy). */
fun BrowserApplication.Companion.getInstance(): BrowserApplication = instance

/** The proxy's messages to the user: logged and shown as a toast. */
object AppLogger {
    fun log(msg: String) {
        logging.AppLogger.log(ProxyLogTags.TAG, msg)
        ToastHelper.show(msg)
    }
}
