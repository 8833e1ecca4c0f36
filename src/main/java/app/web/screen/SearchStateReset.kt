/*
 * Switches the view model's state flow into search mode with cleared suggestions and results,
 * unless the local UI state already shows search.
 */
package app.web.screen

import androidx.compose.runtime.MutableState
import com.daldaro.browser.ui.search.SearchViewModel

class SearchStateReset(
    val searchViewModel: SearchViewModel,
    val searchUiState: MutableState<SearchViewModel.SearchUiState>
) : () -> Unit {
    override fun invoke() {
        if (!searchUiState.value.isInSearch) {
            var current: SearchViewModel.SearchUiState
            // If another writer changes the flow between the read and compareAndSet, the loop
            // re-reads and applies the copy to the newer value.
            do {
                current = searchViewModel.uiStateFlow.value
            } while (!searchViewModel.uiStateFlow.compareAndSet(
                    current,
                    current.copy(suggestions = emptyList(), searchResults = emptyList(), isInSearch = true)
                )
            )
        }
    }
}
