package shorts.screen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import com.daldaro.browser.ui.shorts.hot.HotShortsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A tap on the VLOG tab [index]: goes to its page; a tap on 热门 while it is showing reloads it.
 * The tab and time of the tap are kept in [tabIndicatorState] and [tabLayoutState].
 */
class TabClick(
    private val tabIndicatorState: MutableIntState,
    private val index: Int,
    private val tabLayoutState: MutableLongState,
    private val selected: Boolean,
    private val hotViewModel: HotShortsViewModel,
    private val scope: CoroutineScope,
    private val pagerState: PagerState
) : () -> Unit {
    override fun invoke() {
        tabIndicatorState.intValue = index
        tabLayoutState.longValue = System.currentTimeMillis()
        if (selected && index == HOT_TAB) {
            hotViewModel.loadShorts(true)
        } else {
            scope.launch { scrollPagerTo(pagerState, index) }
        }
    }

    private companion object {
        const val HOT_TAB = 0
    }
}
