/*
 * Renders a paged gossip feed from GossipListViewModel's state. GossipListScreen collects that
 * state, requests the first page once, and watches the scroll position to request further pages.
 * It then shows a centred spinner, EmptyState or GossipList, depending on the loading flag and
 * whether the list is empty. GossipList draws each entry by its type as a GossipCoverItem or a
 * GossipItem, and appends a spinner row while a page loads. GossipCoverItem reports each change in
 * whether its bottom edge is on screen, so the view model can record an impression.
 */
@file:JvmName("GossipListComposablesKt")

package com.daldaro.browser.ui.gossip.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.daldaro.browser.R
import com.daldaro.browser.data.GossipData
import com.daldaro.browser.ui.gossip.GossipLoading

@Composable
fun GossipListScreen(
    modifier: Modifier,
    index: Int,
    name: String,
    url: String,
    viewModel: GossipListViewModel,
    onItemClick: (GossipData, String) -> Unit,
    onItemVisible: (Boolean) -> Unit
) {
    // Delegated via by, so every read of list, including inside the effects below, returns the
    // latest state value rather than the value from the first composition.
    val list by viewModel.state.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()

    // 1. 单次初始化标记
    val isInitialized = rememberSaveable { mutableStateOf(false) }

    // 2. 初始化副作用：仅首次进入时触发一次请求
    LaunchedEffect(Unit) {
        if (!isInitialized.value) {
            isInitialized.value = true
            // Offset 0 requests the first page for this name.
            viewModel.fetch(0, name)
        }
    }

    // 3. 滚动到列表底部时加载下一页
    LaunchedEffect(listState) {
        // snapshotFlow emits only when the computed Boolean changes, so staying at the bottom
        // emits true once; another page is requested only after the value goes false and back to
        // true.
        snapshotFlow {
            val layoutInfo = listState.layoutInfo
            val totalItemsCount = layoutInfo.totalItemsCount
            // With 20 items, the bottom is reached once the last visible index is 19; with no
            // visible items the index falls back to 0, which counts as the bottom only when there
            // is exactly one item.
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()

            // 只要当前最后一个可见项的索引 >= 总数据量的索引，说明到底了
            totalItemsCount > 0 && (lastVisibleItem?.index ?: 0) >= totalItemsCount - 1
        }.collect { reachedBottom ->
            if (reachedBottom && !list.gossipsLoading && !list.gossipsEnd && list.list.isNotEmpty()) {
                // The current item count is the next offset, so 20 loaded items ask for offset 20.
                // The guards skip requests while a page is loading, after the end is reached, or
                // before the first page has arrived.
                viewModel.fetch(list.list.size, name)
            }
        }
    }


    Box(modifier = modifier.fillMaxSize()) {
        // The full-screen spinner appears only during the first load; later pages show the footer
        // spinner inside GossipList instead.
        if (list.gossipsLoading && list.list.isEmpty()) {
            GossipLoading(
                modifier = Modifier.align(Alignment.Center)
            )
        } else if(list.list.isEmpty()) {
            // Shown whenever loading has stopped and the list is still empty.
            EmptyState()
        }else {
            GossipList(
                modifier = Modifier,
                viewModel = viewModel,
                list = list.list,
                listState = listState,
                isLoading = list.gossipsLoading,
                isEnd = list.gossipsEnd,
                onItemClick = onItemClick,
                onItemVisible =  onItemVisible
            )
        }

    }
}

@Composable
fun GossipList(
    modifier: Modifier,
    viewModel: GossipListViewModel,
    list: List<GossipData>,
    listState: LazyListState,
    isLoading: Boolean,
    isEnd: Boolean,
    onItemClick: (GossipData, String) -> Unit,
    onItemVisible: (Boolean) -> Unit
) {
    LazyColumn(
        state = listState,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Keys combine the id with the title hash, so id 7 gives "7_" followed by that hash.
        // LazyColumn throws if two items share a key, so two entries with the same id and title
        // cannot both be in the list.
        items(
            items = list,
            key = { item ->
                // 确保每个 item 的 key 唯一
                "${item.id}_${item.title.hashCode()}"
            }
        ) { data ->
            when (data.type) {
                "cover" -> {
                    // Only cover entries report visibility. reportShow is called each time the
                    // cover becomes visible, while onItemVisible receives both transitions. Types
                    // other than cover and article render nothing.
                    GossipCoverItem(
                        data = data,
                        onClick = { onItemClick(it, it.title) },
                        onVisible = { visible -> if (visible) viewModel.reportShow(data); onItemVisible(visible) }
                    )
                }

                "article" -> {
                    GossipItem(data = data, onItemSelected = onItemClick)
                }
            }
        }
        // Footer spinner row for a following page; it is hidden once the end flag is set.
        if (isLoading && !isEnd) {
            item {
                GossipLoading(modifier = Modifier.fillMaxWidth())
            }
        }
    }


}

@Composable
fun GossipCoverItem(
    modifier: Modifier = Modifier,
    data: GossipData,
    onClick: (GossipData) -> Unit,
    onVisible: (Boolean) -> Unit
) {
    val context = LocalContext.current
    val density = LocalDensity.current

    // 获取屏幕高度（像素）
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // Converts the screen height to pixels so it can be compared with window bounds; for example,
    // 800dp at density 2.75 gives 2200px.
    val screenHeightPx = with(density) { screenHeight.toPx() }

    // Marks whether the first visibility report has been sent, so the initial state is reported
    // even when it is false.
    val isScrollIndicatorInitialized = remember { mutableStateOf(false) }

    // Holds the last value passed to onVisible, so layout passes with an unchanged result do not
    // call it again.
    val isLongPressDetected = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .height(200.dp)
            .fillMaxWidth(1f)
            .onGloballyPositioned { coordinates ->
                // 封面底部是否仍在屏幕范围内，可见状态变化时回调
                val bottom = coordinates.boundsInWindow().bottom
                // With a 2200px screen, a bottom edge at 2300 is below the screen, and one at or
                // under 0 has scrolled off the top; both count as not visible.
                val visible = bottom > 0f && bottom <= screenHeightPx
                // This block runs on every layout pass, so the check limits the callback to the
                // first pass and to real changes.
                if (!isScrollIndicatorInitialized.value || isLongPressDetected.value != visible) {
                    isScrollIndicatorInitialized.value = true
                    isLongPressDetected.value = visible
                    onVisible(visible)
                }
            }
            .clickable { onClick(data) }
    ) {
        Box(modifier = Modifier.clip(RoundedCornerShape(15.dp))) {
            // 图片预览
            AsyncImage(
                model = remember(data.cover) {
                    // Remembered per cover URL, so the request is rebuilt only when the URL
                    // changes; the URL also serves as both the memory and disk cache key.
                    ImageRequest.Builder(context)
                        .data(data.cover)
                        .memoryCacheKey(data.cover)
                        .diskCacheKey(data.cover)
                        .build()
                },
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                placeholder = painterResource(id = R.drawable.default_weightes),
                contentScale = ContentScale.Crop
            )

        }
    }
}


@Composable
fun GossipItem(modifier: Modifier = Modifier, data: GossipData, onItemSelected: (GossipData, String) -> Unit) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .height(200.dp)
            .fillMaxWidth(1f)
            .clickable { onItemSelected(data, data.title) }
    ) {
        Box(
            modifier = Modifier
                .height(200.dp)
                .clip(RoundedCornerShape(15.dp))
        ) {
            AsyncImage(
                model = remember(data.cover) {
                    ImageRequest.Builder(context)
                        .data(data.cover)
                        .memoryCacheKey(data.cover)
                        .diskCacheKey(data.cover)
                        .build()
                },
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // 半透明遮罩，保证文字可读
            Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.25f)))
        }
        // Placed in the outer Box after the image Box, so the centred title and date line draw on
        // top of the darkened image.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 20.dp, vertical = 10.dp)
        ) {
            // 标题
            Text(
                text = data.title,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = MaterialTheme.typography.titleLarge.copy(
                    color = Color.White,
                    textAlign = TextAlign.Center
                )
            )

            Spacer(modifier = Modifier.height(10.dp))

            // 日期和分类
            Text(
                text = "${data.date} • ${data.category}",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = MaterialTheme.typography.bodyMedium.copy(color = Color.White)
            )
        }
    }
}


@Composable
fun EmptyState() {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Centred within whatever space the parent Box gives the empty state.
        Text(
            text = "暂无数据",
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.titleLarge
        )
    }
}
