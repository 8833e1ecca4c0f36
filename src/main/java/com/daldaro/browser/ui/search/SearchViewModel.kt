package com.daldaro.browser.ui.search

import androidx.lifecycle.ViewModel
import app.search.SearchEngine
import app.text.UrlText
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The search state of the address bar and the search page: search mode and the suggestions for the typed text. */
class SearchViewModel : ViewModel() {

    /** A suggestion: the typed address itself (url == title), or a search of the typed words. */
    data class SearchItem(val url: String, val title: String)

    data class SearchUiState(
        @get:JvmName("getIsInSearch")
        val isInSearch: Boolean = false,
        val suggestions: List<String> = emptyList(),
        val searchResults: List<SearchItem> = emptyList(),
    ) {
        val searchSuggestionList: List<SearchItem>
            get() = searchResults

        fun isInSearch(): Boolean = isInSearch
    }

    val uiStateFlow = MutableStateFlow(SearchUiState())

    val uiState: StateFlow<SearchUiState> = uiStateFlow.asStateFlow()

    /** Tapping the address bar enters search mode with empty lists. */
    fun onSearchBarClick() {
        uiStateFlow.update { it.copy(suggestions = emptyList(), searchResults = emptyList(), isInSearch = true) }
    }

    fun onQueryChange(query: String) = updateQuery(query)

    /** The suggestions for the typed text: the address to open or the search with the current engine. */
    fun updateQuery(query: String) {
        val text = query.trim()
        val items = when {
            text.isEmpty() -> emptyList()
            UrlText.looksLikeUrl(text) -> listOf(SearchItem(text, text))
            else -> listOf(SearchItem(SearchEngine.current.buildSearchUrl(text), text))
        }
        uiStateFlow.update { it.copy(suggestions = items.map { item -> item.title }, searchResults = items) }
    }

    /** Leaves search mode. */
    fun clearSearch() {
        uiStateFlow.update { SearchUiState() }
    }

    fun exitSearch() = clearSearch()
}
