/*
 * Shows short videos from the view model's UI state in a two-column grid and asks the model for
 * more items as the user nears the end. HotShortsScreen owns the grid state, watches its scroll
 * position in a coroutine and passes the list to ShortsGrid, which builds one keyed cell per
 * video. ShortCard draws one video's cover, caption, author and play count. A tap passes only the
 * tapped position upward, so the destination must read that index against the same list order.
 */
package com.daldaro.browser.ui.shorts.hot

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.daldaro.browser.data.ShortsVideoModel
import logging.AppLogger
import theme.AppTheme
import utils.formatCount
import androidx.compose.foundation.lazy.grid.GridCells
import com.daldaro.browser.R

@Composable
fun HotShortsScreen(
    model: HotShortsViewModel,
    onNavigateToHotDetail: (Int) -> Unit
) {
    // Collection pauses while the lifecycle is below started, so the grid and the paging check
    // only see updates while the screen is visible.
    val uiState by model.uiStateFlow.collectAsStateWithLifecycle()
    val gridState = rememberLazyGridState()
    // The key is the remembered grid state, so the effect launches once and restarts only if a new
    // state object is created.
    LaunchedEffect(
        key1 = gridState,
    ) {
        AppLogger.log("LaunchedEffect 已激活，开始监听滚动")
        // snapshotFlow emits only when this pair changes, so the check runs when the first visible
        // index or the item count moves, not on every scrolled pixel. For example, with 20 items,
        // first visible 14 and 4 visible, 18 >= 18 requests the next page.
        snapshotFlow {
            gridState.firstVisibleItemIndex to gridState.layoutInfo.totalItemsCount
        }
            .collect { (firstVisibleItemIndex, totalItemsCount) ->
                // 滚动到距末尾不足两项时加载下一页
                if (gridState.layoutInfo.visibleItemsInfo.size + firstVisibleItemIndex >= totalItemsCount - 2 &&
                    !uiState.shortsLoading && totalItemsCount > 0
                ) {
                    AppLogger.log("触发加载更多")
                    // The loading flag is checked first so a request is skipped while one is
                    // already running. The count check skips the empty list before the first page
                    // arrives.
                    model.loadShorts(false)
                }
            }
    }
    AppTheme {
        ShortsGrid(
            list = uiState.shortsList,
            gridState = gridState,
            showDetails = false,
            onItemClick = { ind, _ ->
                onNavigateToHotDetail(ind)
            })
    }
}

@Composable
fun ShortsGrid(
    list: List<ShortsVideoModel>,
    gridState: LazyGridState,
    showDetails: Boolean,
    onItemClick: (Int, ShortsVideoModel) -> Unit
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
        state = gridState,
        verticalArrangement = Arrangement.spacedBy(28.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Keys come from each video's id, so ids must be unique within the list, since the lazy
        // grid rejects duplicate keys. Stable keys keep item state attached to the right video
        // when pages are appended.
        items(
            count = list.size,
            key = { index ->
                list[index].id
            },
            itemContent = { index -> ShortsGridItemContent(list) { pos, model ->
                onItemClick(pos, model)
            }.invoke(this, index) })
    }
}

@Composable
fun ShortCard(
    viewModel: ShortsVideoModel,
    modifier: Modifier,
) {

    // One colour is shared by the author name, the play icon tint, the play count and the lower
    // caption.
    val secondaryTextColor = Color(0xFF999999)
    val secondaryTextStyle = MaterialTheme.typography.bodySmall.copy(color = secondaryTextColor)

    Column(modifier = modifier) {
        // An aspect ratio of 0.75 makes the height equal to width / 0.75, so a cover 150dp wide is
        // 200dp tall. Crop fills that box and cuts off any overflow.
        AsyncImage(
            model = viewModel.baseImg,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().aspectRatio(0.75f)
                .clip(RoundedCornerShape(12.dp)),
            placeholder = painterResource(R.drawable.default_weightes),
            contentScale = ContentScale.Crop,
        )

        Text(
            text = viewModel.content,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )

        Row {
            AsyncImage(
                model = viewModel.avatar,
                contentDescription = null,
                modifier = Modifier.width(24.dp).height(24.dp)
                    .clip(RoundedCornerShape(24.dp)),
                placeholder = painterResource(R.drawable.default_weightes),
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = viewModel.username ?: "",
                style = secondaryTextStyle,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
            // The weighted spacer takes the leftover width, which pushes the play icon and count
            // to the right edge.
            Spacer(Modifier.weight(1f))
            Icon(
                painter = painterResource(R.drawable.ic_play_count),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically).width(12.dp).height(12.dp),
                tint = secondaryTextColor
            )
            Spacer(Modifier.width(6.dp))
            Text(
                text = formatCount(viewModel.click),
                style = secondaryTextStyle,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
        Spacer(Modifier.height(4.dp))
        // The same content appears again here in the secondary style, up to two lines, with an
        // ellipsis when it is longer.
        Text(
            text = viewModel.content,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = secondaryTextStyle
        )
    }
}
