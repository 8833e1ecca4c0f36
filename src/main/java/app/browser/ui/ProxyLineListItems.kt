/*
 * Draws the proxy line at one list index. The row is labelled by its position plus one, shows the
 * server (empty when null) and the latency, and a click stores that profile as the shared
 * selection.
 */
package app.browser.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.daldaro.browser.dto.ProfileItem
import com.daldaro.browser.vm.ProxyViewModel

class ProxyLineListItems(
    private val uiState: State<ProxyViewModel.ProxyUiState>,
    private val selected: MutableState<ProfileItem?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        val (profile, latency) = uiState.value.proxyLines[index]

        // A row counts as selected when its profile equals the held selection, so each row that
        // matches is highlighted.
        ProxyLineDetailRow(
            "高速线路${index + 1}",
            profile.server ?: "",
            latency,
            null,
            onClick = { selected.value = profile },
            isSelected = profile == selected.value
        )
    }
}
