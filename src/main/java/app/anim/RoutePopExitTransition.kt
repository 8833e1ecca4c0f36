package app.anim

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.browser.home.NavTransitions

/** Pop-exit transition of a route: slides out to the right in 350 ms. */
class RoutePopExitTransition(private val kind: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        NavTransitions.slideOut(scope, 1, 350)
}
