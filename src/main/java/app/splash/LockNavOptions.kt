package app.splash

import androidx.navigation.NavOptionsBuilder

/** Navigation options of a route: a single copy of the destination on top. */
class LockNavOptions(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
