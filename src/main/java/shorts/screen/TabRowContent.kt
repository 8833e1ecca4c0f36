/*
 * Emits one Tab for each label, in list order. A tab's position in the list is its pager page
 * index. Each tab is marked selected when its index equals the pager's current page, and its click
 * handler is built by TabClick from that index, its selection state and the shared states.
 */
package shorts.screen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import com.daldaro.browser.ui.shorts.hot.HotShortsViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun TabRowContent(
    tabs: ArrayList<String>,
    pagerState: PagerState,
    tabIndicatorState: MutableIntState,
    tabLayoutState: MutableLongState,
    hotViewModel: HotShortsViewModel,
    scope: CoroutineScope
) {
    var index = 0
    for (tab in tabs) {
        // Post-increment gives the first tab 0 and the second 1, matching the pages in
        // ShortsPagerContent.
        val currentIndex = index++
        val selected = pagerState.currentPage == currentIndex
        // TabClick is called during composition, and its return value is passed as onClick. It
        // therefore captures this composition's selected value.
        Tab(
            selected = selected,
            onClick = TabClick(
                tabIndicatorState,
                currentIndex,
                tabLayoutState,
                selected,
                hotViewModel,
                scope,
                pagerState
            ),
            text = { TabTextContent(selected, tab) }
        )
    }
}
