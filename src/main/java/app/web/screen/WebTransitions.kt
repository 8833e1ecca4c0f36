package app.web.screen

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.browser.home.NavTransitions

/** The web nav host's exit transition: slides out to the left in 350 ms. */
class WebExitTransition(private val kind: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        NavTransitions.slideOut(scope, 0, 350)
}

/** The web nav host's pop-enter transition: slides in from the left at once. */
class WebPopEnterTransition(private val kind: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        NavTransitions.slideIn(scope, 1, 0)
}
