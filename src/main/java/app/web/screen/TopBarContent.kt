/*
 * Draws the back arrow of the top bar. Each tap launches a coroutine in the given scope that runs
 * NavigateUpAction, which either clears the search or starts web navigation in the navigator's own
 * scope.
 */
package app.web.screen

import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daldaro.browser.ui.search.SearchViewModel
import com.daldaro.browser.ui.web.WebViewNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Navigation icon of the top bar: goes back via [NavigateUpAction].
 */
class TopBarContent(
    private val coroutineScope: CoroutineScope,
    private val viewModel: SearchViewModel,
    private val navigator: WebViewNavigator,
    private val searchState: MutableState<SearchViewModel.SearchUiState>,
) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = {
                coroutineScope.launch {
                    // A new action is built on each tap, so it reads the search state as it stands
                    // at that moment.
                    NavigateUpAction(viewModel, navigator, searchState)()
                }
            },
            modifier = Modifier.height(45.dp),
        ) {
            Icon(Icons.Filled.ArrowBack, contentDescription = null)
        }
    }

}
