/*
 * Flow collector that signals when a pager's emitted page nears the end.
 */
package app.browser.ui

import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.foundation.pager.PagerState

class PageChangeCollector(
    private val pagerState: PagerState,
    private val onPageEnd: (() -> Unit)?
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Exact match only: with 20 pages it fires at page 15. A null callback does nothing.
        if (value == pagerState.pageCount - 5) onPageEnd?.invoke()
    }
}
