package app.navigation

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions

object NavOptionsFactory {
    fun from(block: (NavOptionsBuilder.() -> Unit)?): NavOptions = navOptions { block?.invoke(this) }
}
