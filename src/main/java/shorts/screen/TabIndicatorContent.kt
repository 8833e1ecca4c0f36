/*
 * Draws the white underline for the tab row. It follows the pager's current page, not the last
 * clicked tab, so swiping pages moves the underline too.
 */
package shorts.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun TabIndicatorContent(
    pagerState: PagerState,
    tabPositions: List<TabPosition>
) {
    // Indexes by currentPage, so tabPositions needs one entry for each pager page.
    val tabPosition = tabPositions[pagerState.currentPage]
    TabRowDefaults.Indicator(
        modifier = with(TabRowDefaults) {
            // The 38dp padding on each side narrows the underline by 76dp. Two tabs sharing the
            // 200dp row get 100dp each, which leaves a 24dp line.
            Modifier
                .tabIndicatorOffset(tabPosition)
                .padding(horizontal = 38.dp)
        },
        color = Color.White
    )
}
