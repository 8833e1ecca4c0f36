/*
 * Builds the shorts screen state and hands all of it to ShortsPageContent inside a
 * ScreenContainer. The pager, tab click state and coroutine scope are remembered here, so they
 * survive recomposition. Hot shorts loading is started once, when the screen enters composition.
 */
package shorts.screen

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.daldaro.browser.ui.shorts.ShortsViewModel
import com.daldaro.browser.ui.shorts.hot.HotShortsViewModel
import container.ScreenContainer

@Composable
fun ShortsScreen(
    model: ShortsViewModel?,
    hotViewModel: HotShortsViewModel,
    onNavigateToHotDetail: (Int) -> Unit,
    onCategoryClick: (String) -> Unit
) {
    // With no model passed in, viewModel() takes one from the current ViewModelStoreOwner.
    val viewModel: ShortsViewModel = model ?: viewModel()
    val tabs = arrayListOf("热门", "推荐")
    // pageCount reads tabs.size, so there are two pages, and initialPage = 1 opens the screen on
    // the second tab, the category page.
    val pagerState = rememberPagerState(pageCount = { tabs.size }, initialPage = 1)
    val scope = rememberCoroutineScope()
    val tabLayoutState = remember { mutableLongStateOf(0L) }
    // Starts at -1 and is handed to TabClick as tabIndicatorState through TabRowContent.
    val scrollState = remember { mutableIntStateOf(-1) }
    
    // The Unit key runs this only when the composable enters composition, not on recomposition.
    LaunchedEffect(key1 = Unit) {
        ShortsScreenEffect(hotViewModel)
    }
    
    ScreenContainer {
        ShortsPageContent(
            pagerState = pagerState,
            hotViewModel = hotViewModel,
            onHotDetailClick = onNavigateToHotDetail,
            shortsViewModel = viewModel,
            onCategoryClick = onCategoryClick,
            tabs = tabs,
            scrollState = scrollState,
            tabLayoutState = tabLayoutState,
            scope = scope
        )
    }
}
