/*
 * Handles a back press as a plain function: while search is active it clears the search through
 * the view model, and otherwise it starts the web view's up navigation.
 */
package app.web.screen

import androidx.compose.runtime.MutableState
import com.daldaro.browser.ui.search.SearchViewModel
import com.daldaro.browser.ui.web.WebViewNavigator
import kotlinx.coroutines.launch
import logging.AppLogger

/**
 * Leaves search mode, or navigates the web view back when not searching.
 */
class NavigateUpAction(
    private val viewModel: SearchViewModel,
    private val navigator: WebViewNavigator,
    private val searchState: MutableState<SearchViewModel.SearchUiState>,
) : () -> Unit {
    override fun invoke() {
        AppLogger.log("navigateUp inSearch:" + this.searchState.value.isInSearch()) 
      if (searchState.value.isInSearch()) {
        this.viewModel.clearSearch() 
      } else {
        // invoke is not suspending, so navigation runs in the navigator's own scope and invoke
        // returns before navigation finishes.
        this.navigator.coroutineScope.launch(block = { 
          this@NavigateUpAction.navigator.navigateUp() 
        }) 
      } 
    }

}
