package screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.daldaro.browser.ui.search.SearchViewModel

/** The search page's suggestion list: the web screen's panel without the page header. */
@Composable
fun SearchSuggestionPanel(
    modifier: Modifier = Modifier,
    showSuggestions: Boolean,
    onSuggestionSelect: (String) -> Unit,
    suggestions: List<SearchViewModel.SearchItem>,
    onSuggestionClick: (String) -> Unit,
) = app.web.screen.SearchSuggestionPanel(
    modifier = modifier,
    hideHeader = true,
    onEditUrl = onSuggestionSelect,
    searchItems = if (showSuggestions) suggestions else emptyList(),
    onItemClick = onSuggestionClick,
)
