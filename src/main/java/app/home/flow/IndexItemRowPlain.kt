/*
 * Renders the item at a given index of indexGroup.list as a banner through
 * IndexScreens.renderItemBanner, with clicks forwarded unchanged.
 */
package app.home.flow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.daldaro.browser.data.IndexGroup
import com.daldaro.browser.data.IndexItem

/**
 * 单个热搜项 — 横幅样式
 */
class IndexItemRowPlain(
    private val onItemClick: (IndexItem) -> Unit,  // 热搜项点击
    private val indexGroup: IndexGroup              // 当前分类
) {
    @Composable
    fun renderIndexItemRowPlain(index: Int) {
        // The index must be below indexGroup.list.size, or the lookup throws.
        IndexScreens.renderItemBanner(
            modifier = Modifier,
            item = indexGroup.list[index],
            onClick = onItemClick
        )
    }
}
