package com.daldaro.browser

import com.daldaro.browser.data.IndexGroup

// Home
data class BrowserHomeUiState(
    var isLoading: Boolean = false,
    var list: List<IndexGroup> = emptyList(),
)
