package shorts.screen

import androidx.compose.runtime.Composable

object ShortsComposables {
    // Empty divider for the tab row
    val EmptyDivider: @Composable () -> Unit = {}
}
