package com.daldaro.browser.ui.search

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The back arrow of the search page's top bar. */
@Composable
internal fun BackIcon() = Icon(Icons.Filled.ArrowBack, contentDescription = "返回")
