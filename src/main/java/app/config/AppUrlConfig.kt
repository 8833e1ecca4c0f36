package app.config

import api.ApiConfig
import app.browser.home.RouteConfig

object AppUrlConfig {
    /** Bootstrap API servers, tried in order when no saved server answers. */
    val baseUrls: List<String>
        get() = (listOf(ApiConfig.baseUrl) + RouteConfig.baseUrls).distinct()

    /** Login token sent with every request. */
    @Volatile
    var token: String = ""
}
