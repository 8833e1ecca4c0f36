/*
 * Supplies the top app bar's trailing actions. Outside search it shows one button that toggles the
 * bottom sheet by launching SheetStateEffect in the given scope, and in search it draws nothing.
 */
package app.web.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.daldaro.browser.ui.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Actions of the top app bar: a button toggling the bottom sheet, hidden while searching.
 */
@OptIn(ExperimentalMaterial3Api::class)
class TopAppBarContent(
    private val searchState: MutableState<SearchViewModel.SearchUiState>,
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val sheetValue: MutableState<SheetValue>,
) {
    /**
     * Declared as a RowScope extension, so it must be invoked from a Row-scoped slot such as an
     * app bar's actions.
     */
    @Composable
    operator fun RowScope.invoke() {
        if (!searchState.value.isInSearch()) {
            // The sheet calls suspend until their animation ends, so they run in a launched
            // coroutine rather than directly in the click handler.
            IconButton(onClick = {
                coroutineScope.launch {
                    SheetStateEffect(sheetState, sheetValue)()
                }
            }) {
                Icon(Icons.Filled.MoreVert, contentDescription = null)
            }
        }
    }

}
