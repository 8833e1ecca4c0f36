/*
 * Renders the proxy dialog's cancel text button, which reports that nothing was chosen by calling
 * onSelect with null.
 */
package app.browser.ui

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.daldaro.browser.dto.ProfileItem

class ProxyDialogCancelButton(private val onSelect: (ProfileItem?) -> Unit) {
    @Composable
    operator fun invoke() {
        // Only the container and content colors are overridden, and all other default text button
        // colors are kept.
        val colors = ButtonDefaults.textButtonColors().copy(
            containerColor = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.primary
        )
        TextButton(
            onClick = remember(onSelect) { { onSelect(null) } },
            colors = colors
        ) {
            Text("取消")
        }
    }
}
