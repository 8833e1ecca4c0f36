/*
 * Supplies grid cell content as an object matching the composable (LazyGridItemScope, index)
 * lambda shape, so it can be passed where a lazy grid expects item content.
 */
package com.daldaro.browser.ui.shorts.hot

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.daldaro.browser.data.ShortsVideoModel

class ShortsGridItemContent(
    private val list: List<ShortsVideoModel>,
    private val onItemClick: (Int, ShortsVideoModel) -> Unit
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        it: Int,
    ) {
        // The grid index is used directly, so it must be below list.size.
        val model = list[it]
        ShortCard(
            viewModel = model,
            modifier = Modifier.clickable {
                // Passes the index with the model, so the handler knows the item's position.
                onItemClick(it, model)
            })
    }

}
