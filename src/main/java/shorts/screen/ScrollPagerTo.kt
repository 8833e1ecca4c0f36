/*
 * Suspends until the pager finishes animating to the given page index.
 */
package shorts.screen

import androidx.compose.foundation.pager.PagerState

suspend fun scrollPagerTo(pagerState: PagerState, page: Int) {
    pagerState.animateScrollToPage(page)
}
