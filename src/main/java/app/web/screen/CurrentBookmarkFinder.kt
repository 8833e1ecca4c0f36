/*
 * Collects bookmark lists and puts the one matching the navigator's current URL into shared
 * Compose state.
 */
package app.web.screen

import androidx.compose.runtime.MutableState
import app.data.BookmarkItem
import com.daldaro.browser.ui.web.WebViewNavigator
import kotlinx.coroutines.flow.FlowCollector

class CurrentBookmarkFinder<T>(
    val navigator: WebViewNavigator,
    val bookmarkState: MutableState<BookmarkItem?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // No match, or an empty list, stores null.
        bookmarkState.value = (value as List<BookmarkItem>).find { it.url == navigator.currentUrl() }
    }
}
