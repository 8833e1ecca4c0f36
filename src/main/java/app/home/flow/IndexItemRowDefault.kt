/*
 * Renders the item at a given index of indexGroup.list as a card through
 * IndexScreens.renderItemCard, passing onItemClick straight through.
 */
package app.home.flow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.daldaro.browser.data.IndexGroup
import com.daldaro.browser.data.IndexItem

/**
 * 单个热搜项 — 默认样式
 */
class IndexItemRowDefault(
    private val onItemClick: (IndexItem) -> Unit,      // 热搜项点击
    private val indexGroup: IndexGroup                 // 当前分类
) {
    @Composable
    fun renderIndexItemRowDefault(index: Int) {
        // The caller supplies the index; one at or past the list size throws.
        IndexScreens.renderItemCard(
            modifier = Modifier,
            item = indexGroup.list[index],
            onClick = onItemClick
        )
    }
}
