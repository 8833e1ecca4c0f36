package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.browser.home.NavTransitions

/** Enter transition of a route: slides in towards [towards] (0 left, 1 right) in 350 ms. */
class RouteEnterTransition(private val towards: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        NavTransitions.slideIn(scope, towards, 350)
}
