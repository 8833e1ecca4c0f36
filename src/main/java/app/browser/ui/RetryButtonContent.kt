/*
 * Singleton row-scoped composable lambda that renders the retry label as 14 sp text in the theme's
 * on-surface-variant color, fitting a button's content slot.
 */
package app.browser.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object RetryButtonContent : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        return Text(
            """重试""",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp
        )
    }
}
