/*
 * Starts loading hot shorts in the view model's own scope, so the call returns at once. Cancelling
 * the caller's LaunchedEffect does not cancel the load.
 */
package shorts.screen

import androidx.lifecycle.viewModelScope
import com.daldaro.browser.ui.shorts.hot.HotShortsViewModel
import com.daldaro.browser.ui.shorts.hot.loadHotShortsEffect
import kotlinx.coroutines.launch

fun ShortsScreenEffect(viewModel: HotShortsViewModel) {
    viewModel.viewModelScope.launch {
        loadHotShortsEffect(viewModel)
    }
}
