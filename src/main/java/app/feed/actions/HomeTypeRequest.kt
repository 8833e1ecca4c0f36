package app.feed.actions

import androidx.navigation.NavOptionsBuilder
import http.RequestBuilder

/** Kind 2: the home link groups request; kind 3: navigation options (single top). */
class HomeTypeRequest(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            2 -> (arg as RequestBuilder).path = "/app/api/v1/home/typeList"
            else -> (arg as NavOptionsBuilder).launchSingleTop = true
        }
    }
}
