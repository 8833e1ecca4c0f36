package com.daldaro.browser

import com.daldaro.browser.data.NavigationItem

import app.browser.home.NavigationItemDefaults

// Home
data class BrowserUiState(
    var isLoading: Boolean = false,
    var homeExtraBottoms: List<NavigationItem> = NavigationItemDefaults.items.toList(),
)
