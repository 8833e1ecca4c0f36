package com.daldaro.browser

import com.daldaro.browser.data.NavigationItem

import home.NavigationDefaults

// Home
data class BrowserUiState(
    var isLoading: Boolean = false,
    var homeExtraBottoms: List<NavigationItem> = NavigationDefaults.entries.toList(),
)
