package app.browser.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The line picker's title. */
object ProxyDialogParts {
    val title: @Composable () -> Unit = { Text("选择线路") }
}
