package app.browser.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** One line of the picker: [ProxyLineScreens.LineDetailRow] under the name the list uses. */
@Composable
fun ProxyLineDetailRow(
    name: String,
    server: String,
    latency: Long,
    modifier: Modifier?,
    onClick: () -> Unit,
    isSelected: Boolean,
) = ProxyLineScreens.LineDetailRow(name, server, latency, modifier ?: Modifier, onClick, isSelected)
