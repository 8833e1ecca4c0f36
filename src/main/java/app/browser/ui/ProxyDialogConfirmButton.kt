/*
 * Renders the proxy dialog's confirm text button, and clicking it runs a ProxyEnableAction given
 * the view model, onSelect and the shared selected state.
 */
package app.browser.ui

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.feed.actions.ProxyEnableAction
import com.daldaro.browser.dto.ProfileItem
import com.daldaro.browser.vm.ProxyViewModel

class ProxyDialogConfirmButton(
    private val viewModel: ProxyViewModel,
    private val onSelect: (ProfileItem?) -> Unit,
    private val selected: MutableState<ProfileItem?>
) {
    @Composable
    operator fun invoke() {
        // The primaryContainer fill sets this button apart from the transparent cancel button.
        val colors = ButtonDefaults.textButtonColors().copy(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.primary
        )

        TextButton(
            onClick = ProxyEnableAction(viewModel, onSelect, selected, 1),
            colors = colors
        ) {
            Text("确定")
        }
    }
}
