package api

import app.browser.home.RouteConfig

object ApiConfig {
    /** The API server set by the system property `app.base_url`, else the first bootstrap host. */
    val baseUrl: String
        get() = System.getProperty("app.base_url") ?: RouteConfig.baseUrls[0]
}
