package home

import app.browser.home.NavigationItemDefaults
import com.daldaro.browser.data.NavigationItem

/** The default bottom tabs (the first state of BrowserUiState). */
object NavigationDefaults {
    val entries: List<NavigationItem> get() = NavigationItemDefaults.items
}
