/*
 * Maps a pager page index to its screen: page 0 shows the hot shorts list, page 1 the category
 * screen, and any other index draws nothing.
 */
package shorts.screen

import androidx.compose.runtime.Composable
import category.CategoryScreen
import com.daldaro.browser.ui.shorts.ShortsViewModel
import com.daldaro.browser.ui.shorts.hot.HotShortsScreen
import com.daldaro.browser.ui.shorts.hot.HotShortsViewModel

@Composable
fun ShortsPagerContent(
    page: Int,
    hotViewModel: HotShortsViewModel,
    onHotClick: (Int) -> Unit,
    shortsViewModel: ShortsViewModel,
    onCategoryClick: (String) -> Unit
) {
    // These indices must stay in step with the tab label order set up in ShortsScreen.
    when (page) {
        0 -> {
            HotShortsScreen(hotViewModel, onHotClick)
        }
        1 -> {
            CategoryScreen(shortsViewModel, onCategoryClick)
        }
        else -> {
        }
    }
}
