/*
 * Suspend block that refocuses the search input and opens the soft keyboard, but only while search
 * mode is on.
 */
package app.web.screen

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.runtime.MutableState
import com.daldaro.browser.ui.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.ui.focus.FocusRequester

class SearchDismissJob(
    val focusController: FocusRequester,
    val keyboardController: SoftwareKeyboardController?,
    val searchUiState: MutableState<SearchViewModel.SearchUiState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!searchUiState.value.isInSearch) {
            return
        }
        // Cancelling the scope during this 100 ms wait skips both the focus and keyboard steps.
        delay(100L)
        focusController.requestFocus()
        keyboardController?.show()
    }
}
