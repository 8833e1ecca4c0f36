package category

import androidx.compose.runtime.Composable
import com.daldaro.browser.ui.shorts.ShortsViewModel
import placeholder.ProxyRoutePanel

/**
 * PLACEHOLDER for the VLOG tab's 推荐 page until the main-activity work brings the real
 * category.CategoryScreen: delete this file then (its signature is what shorts/screen/ShortsPagerContent calls).
 */
@Composable
fun CategoryScreen(model: ShortsViewModel, onCategoryClick: (String) -> Unit) {
    ProxyRoutePanel()
}
