package app.browser.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/** Adds a route whose content is a composable lambda object (the Java route contents). */
object NavRoutes {
    @JvmStatic
    fun composable(builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, content: Any) {
        @Suppress("UNCHECKED_CAST")
        builder.composable(route, arguments ?: emptyList(), content = content as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
    }
}
