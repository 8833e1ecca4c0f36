/*
 * Shows the gossip section. On first composition it asks the view model to load the type list,
 * then shows a centered spinner, a fallback panel, or a tab row paired with a horizontal pager.
 * Tabs and pager share one PagerState, so clicking a tab moves the pager and swiping the pager
 * moves the tab highlight. Each page gets its own list view model, keyed by its type id. An item
 * click is reported to that model, then opens the item's url or, if it has none, passes its id and
 * title to onTabClick.
 */
package com.daldaro.browser.ui.gossip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SecondaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.daldaro.browser.data.GossipType
import com.daldaro.browser.ui.gossip.list.GossipListScreen
import com.daldaro.browser.ui.gossip.list.GossipListViewModel
import placeholder.ProxyRoutePanel
import shell.ScreenShell
import kotlinx.coroutines.launch

@Composable
fun GossipScreen(
    modifier: Modifier = Modifier,
    model: GossipViewModel,
    onTabClick: (Int, String) -> Unit,
    onUrlClick: (String) -> Unit
) {
    val uiState by model.state.collectAsState()

    // Keyed on Unit, so it runs once each time this screen enters composition, and the isLoading
    // check avoids starting a second load while one is running.
    LaunchedEffect(Unit) {
        // 执行首次刷新
        if (model.state.value.isLoading == false){
            // enqueueAction suspends, so it runs in a coroutine that launchIO starts in the view
            // model's scope, which outlives this composable.
            model.launchIO {
                model.enqueueAction(GossipEffect.LoadTypes)
            }

        }
    }

    ScreenShell {
        Box(modifier = Modifier.fillMaxSize()) {
            when {
                // The spinner shows only while the first list is loading; a reload with types
                // already present keeps the tabs on screen.
                uiState.isLoading && uiState.types.isEmpty() -> {
                    LoadingIndicator(modifier = Modifier.align(Alignment.Center))
                }
                // Reached when not loading and no types exist, for example after a failed first
                // load, because loadTypes keeps the old empty list when the request fails.
                uiState.types.isEmpty() -> {
                    ProxyRoutePanel()
                }
                else -> {
                    GossipTabs(
                        types = uiState.types,
                        onTabClick = onTabClick,
                        onUrlClick = onUrlClick
                    )
                }
            }
        }
    }
}

@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier
) {
    CircularProgressIndicator(
        modifier = modifier,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GossipTabs(
    modifier: Modifier = Modifier,
    types: List<GossipType>,
    onTabClick: (Int, String) -> Unit = { _, _ -> },
    onUrlClick: (String) -> Unit = {}
) {
    // The page count is supplied as a lambda over types.size rather than as a fixed number.
    val pagerState = rememberPagerState { types.size }
    val scope = rememberCoroutineScope()

    Column {
        SecondaryScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.align(Alignment.Start),
            edgePadding = 0.dp,
            indicator = {
                TabRowDefaults.SecondaryIndicator(
                    Modifier.tabIndicatorOffset(pagerState.currentPage, matchContentSize = true)
                )
            },
            divider = {}
        ) {
            // Tabs are emitted in list order, so a tab's index equals its pager page index and its
            // index into types.
            types.forEachIndexed { index, type ->
                val selected = pagerState.currentPage == index
                Tab(
                    selected = selected,
                    onClick = {
                        scope.launch {
                            // animateScrollToPage suspends, so it runs in the remembered
                            // composition scope; the highlight moves once currentPage changes.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    text = {
                        Text(
                            text = type.name,
                            style = if (selected) {
                                // The selected tab keeps the labelLarge style but takes the
                                // primary color.
                                MaterialTheme.typography.labelLarge.merge(
                                    TextStyle(color = MaterialTheme.colorScheme.primary)
                                )
                            } else {
                                MaterialTheme.typography.labelLarge
                            }
                        )
                    }
                )
            }
        }

        // The ViewModel key built from the type id gives each page its own list model, which
        // survives paging away and back.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.navigationBarsPadding()
        ) { page ->
            val type = types[page]

            // 每个类型使用独立的 ViewModel
            val listModel = viewModel<GossipListViewModel>(
                key = "gossip_${type.id}"
            )

            // The elvis falls through only when url is null, because let with onUrlClick returns
            // Unit, not null.
            GossipListScreen(
                modifier = Modifier, index = page,
                name = type.name,
                url = type.url,
                viewModel = listModel,
                onItemClick = { data, title ->
                    listModel.reportClick(data)
                    data.url?.let(onUrlClick) ?: onTabClick(data.id, title)
                },
                onItemVisible = {}
            )
        }
    }
}
