package routes

import androidx.navigation.NavOptionsBuilder

/** Navigation options of a route: a single copy of the destination on top. */
class RouteOptionsBuilder(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
