/*
 * Stacks a horizontal pager and a transparent tab row in one full-size box, so a 200dp-wide tab
 * strip floats over the top centre of whichever page is showing. Both children read the same
 * PagerState. The pager draws each page through ShortsPagerContent, and the tab row takes its
 * selected index and indicator from pagerState.currentPage. Tab clicks are handled in
 * TabRowContent, which receives the scroll state, layout state, hot view model and coroutine
 * scope. This composable only passes that state along and keeps none of its own.
 */
package shorts.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.daldaro.browser.ui.shorts.ShortsViewModel
import com.daldaro.browser.ui.shorts.hot.HotShortsViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun ShortsPageContent(
    pagerState: PagerState,
    hotViewModel: HotShortsViewModel,
    onHotDetailClick: (Int) -> Unit,
    shortsViewModel: ShortsViewModel,
    onCategoryClick: (String) -> Unit,
    tabs: ArrayList<String>,
    scrollState: MutableIntState,
    tabLayoutState: MutableLongState,
    scope: CoroutineScope
) {
    // Children of a Box draw in declaration order, so the pager goes first and the tab row
    // declared after it is drawn on top.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The page count comes from the caller's PagerState, and each page index is turned into a
        // screen by ShortsPagerContent.
        HorizontalPager(
            state = pagerState
        ) { page ->
            ShortsPagerContent(page, hotViewModel, onHotDetailClick, shortsViewModel, onCategoryClick)
        }
        // Tab row drawn over the pager at the top
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .width(200.dp)
                .padding(top = 8.dp),
            containerColor = Color.Transparent,
            indicator = { tabPositions -> TabIndicatorContent(pagerState, tabPositions) },
            divider = ShortsComposables.EmptyDivider,
            tabs = {
                TabRowContent(
                    tabs = tabs,
                    pagerState = pagerState,
                    tabIndicatorState = scrollState,
                    tabLayoutState = tabLayoutState,
                    hotViewModel = hotViewModel,
                    scope = scope
                )
            }
        )
    }
}
