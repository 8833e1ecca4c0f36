package app.browser.home

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/** The graph's slide transitions, for the Java transition lambdas. Direction 0 is left, 1 right. */
object NavTransitions {
    private fun direction(towards: Int) =
        if (towards == 0) AnimatedContentTransitionScope.SlideDirection.Left else AnimatedContentTransitionScope.SlideDirection.Right

    @JvmStatic
    fun slideIn(scope: AnimatedContentTransitionScope<NavBackStackEntry>, towards: Int, durationMillis: Int): EnterTransition =
        scope.slideIntoContainer(direction(towards), tween(durationMillis))

    @JvmStatic
    fun slideOut(scope: AnimatedContentTransitionScope<NavBackStackEntry>, towards: Int, durationMillis: Int): ExitTransition =
        scope.slideOutOfContainer(direction(towards), tween(durationMillis))
}
