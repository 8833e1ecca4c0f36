/*
 * Renders one group as a header followed by a five-column grid of default-style item cards. The
 * header receives onGroupIndexChanged as its toggle, and each grid cell is filled by
 * IndexItemRowDefault using that cell's index into indexGroup.list.
 */
package app.home.flow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daldaro.browser.data.IndexGroup
import com.daldaro.browser.data.IndexItem

/**
 * 首页分类卡片 — 默认样式
 * 卡片内容：分类标题 + 五列热搜项网格
 */
class IndexGroupCard(
    private val indexGroup: IndexGroup,                 // 当前分类
    private val onGroupIndexChanged: (Int) -> Unit,     // 索引变更回调
    private val cardStyle: Modifier,                   // 网格样式
    private val onItemClick: (IndexItem) -> Unit       // 热搜项点击
) {
    @Composable
    fun renderIndexGroupCard() {
        Column(
            modifier = Modifier.padding(horizontal = 8.dp)
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            IndexScreens.renderGroupHeader(
                modifier = Modifier,
                group = indexGroup,
                onToggle = onGroupIndexChanged
            )
            // count equals indexGroup.list.size, the bound the per-cell list lookup relies on; an
            // empty group passes 0.
            IndexScreens.renderItemGrid(
                columns = 5,
                count = indexGroup.list.size,
                modifier = cardStyle,
                itemContent = { index -> IndexItemRowDefault(onItemClick, indexGroup).renderIndexItemRowDefault(index) },
                mainAxisSpacing = Arrangement.spacedBy(10.dp),
                crossAxisSpacing = Arrangement.spacedBy(4.dp)
            )
        }
        // This spacer sits outside the padded Column, so it is emitted into the caller's layout
        // and adds 10dp after the card there.
        Spacer(modifier = Modifier.height(10.dp))
    }
}
