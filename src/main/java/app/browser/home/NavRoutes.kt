package app.browser.home

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/** Adds a route whose content is a composable lambda object (the Java route contents). */
object NavRoutes {
    @JvmStatic
    fun composable(builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, content: ComposableLambda) {
        builder.composable(route, arguments ?: emptyList()) { entry -> content.invoke(this, entry, currentComposer, 0) }
    }
}
