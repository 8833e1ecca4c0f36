/*
 * Shows the proxy lines in a lazy list. Each row is drawn by ProxyLineListItems from the same UI
 * state and selection holder, so a click on one row writes the shared selection that every row
 * compares against.
 */
package app.browser.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.daldaro.browser.dto.ProfileItem
import com.daldaro.browser.vm.ProxyViewModel

class ProxyDialogContent(
    private val listState: LazyListState,
    private val uiState: State<ProxyViewModel.ProxyUiState>,
    private val selected: MutableState<ProfileItem?>
) {

    @Composable
    operator fun invoke() {
        // The item lambda is remembered by the holder objects, not by their values. It reads
        // uiState.value only when the list runs it, so the item count still follows state updates.
        val content: LazyListScope.() -> Unit = remember(uiState, selected) {
            {
                items(uiState.value.proxyLines.size) { index ->
                    ProxyLineListItems(uiState, selected)(this, index)
                }
            }
        }

        LazyColumn(
            state = listState,
            content = content
        )
    }
}
