/*
 * Builds the scrollable main area of the browser home screen from state handed in by the caller: a
 * search row whose engine and proxy flag come from searchUiState, then one rendered group per
 * entry of browserHomeState's list. Each MutableState is read during composition, so a change to
 * any of them recomposes the parts that read it. Clicks are passed on as callbacks or as handler
 * objects that are built anew on every composition.
 */
package app.home.flow

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.browser.home.BrowserViewModel
import app.search.SearchEngine
import app.ui.category.CategoryViewModel
import com.daldaro.browser.BrowserHomeUiState
import com.daldaro.browser.vm.ProxyViewModel
import unnamed.ProxySwitch

/**
 * 浏览器首页 — 主内容区
 * 包含搜索栏、翻墙入口和分类列表
 */
class HomeScreenContent(
    private val onSearchClick: () -> Unit,                     // 搜索栏点击
    private val searchUiState: MutableState<ProxyViewModel.SearchUiState>,  // 搜索 UI 状态
    private val proxyViewModel: ProxyViewModel,                // 代理 VM
    private val proxyActionState: MutableState<ProxyViewModel.ProxyActionState>,  // 代理操作状态
    private val enableProxyState: MutableState<Boolean>,       // 开启翻墙 UI 状态
    private val browserHomeState: MutableState<BrowserHomeUiState>,  // 首页 UI 状态
    private val browserViewModel: BrowserViewModel,            // 浏览器 VM
    private val onUrl: (String) -> Unit,        // 热搜项点击
    private val categoryViewModel: CategoryViewModel,               // 分类 VM
    private val onCategoryClick: () -> Unit                  // 分类回调
) {
    /**
     * Only the top of innerPadding is used; start and end are a fixed 16dp and bottom is 0, so any
     * side or bottom inset in innerPadding has no effect here.
     */
    @Composable
    fun renderHomeContent(innerPadding: PaddingValues) {
        // Padding comes before verticalScroll, so the inset lies outside the scroll viewport and
        // stays fixed while the content scrolls inside it.
        Column(
            modifier = Modifier
                .padding(PaddingValues(
                    start = 16.dp,
                    top = innerPadding.calculateTopPadding(),
                    end = 16.dp,
                    bottom = 0.dp
                ))
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 搜索栏
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The hint follows the engine alone: GOOGLE shows the proxy-enabled hint, and
                // every other engine shows the generic search hint.
                val placeholder = if (searchUiState.value.searchEngine == SearchEngine.GOOGLE) "已开启翻墙浏览" else "搜你想搜的"
                // weight(1f) gives the search bar all width left after the 8dp spacer and the
                // switch column.
                IndexScreens.renderSearchBar(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(onClick = onSearchClick),
                    engine = searchUiState.value.searchEngine,
                    placeholder = placeholder
                )
                Spacer(modifier = Modifier.width(8.dp))
                // 开启翻墙入口
                Column(
                    modifier = Modifier.align(Alignment.CenterVertically)
                ) {
                    // The switch shows isProxy from searchUiState, while its handler writes
                    // enableProxyState and the view model's action state, so the shown flag
                    // changes only through whatever updates searchUiState.
                    ProxySwitch.showProgressBar(
                        Modifier.align(Alignment.CenterHorizontally),
                        5.dp,
                        40.dp,
                        24.dp,
                        isDownloading = searchUiState.value.isProxy,
                        toggleHandler = ProxyToggleHandler(
                            proxyViewModel = proxyViewModel,
                            proxyStateFlow = proxyActionState,
                            proxyUiFlow = enableProxyState
                        )
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = "开启翻墙",
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // 首页分类列表（使用 IndexScreens 的 renderGroup 渲染）
            for (group in browserHomeState.value.list) {
                // Each group gets its own LinkClickAction and a GroupLoader built with that
                // specific group; onUrl is handed to both.
                IndexScreens.renderGroup(
                    group = group,
                    onItemClick = LinkClickAction(browserViewModel, onUrl),
                    onMoreClick = GroupLoader(group, categoryViewModel, onCategoryClick, onUrl)
                )
            }
            // With the 16dp spacedBy gap before it, this leaves 32dp below the last child, since
            // bottom padding is 0.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
