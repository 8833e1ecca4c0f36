package shorts.screen

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToPageEffect(pagerState: PagerState, page: Int) {
    pagerState.animateScrollToPage(page)
}
