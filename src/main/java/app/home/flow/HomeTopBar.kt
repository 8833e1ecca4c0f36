/*
 * Wraps the home actions in a Material 3 TopAppBar with an empty title and a 40dp expanded height,
 * handing the action row to a HomeTopBarContent built from the same four constructor values.
 */
package app.home.flow

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.browser.home.BrowserViewModel
import app.download.ui.DownloadViewModel

/**
 * 浏览器首页 — 顶部栏（TopAppBar）
 */
class HomeTopBar(
    private val onDownloadClick: () -> Unit,           // 点击回调
    private val browserViewModel: BrowserViewModel,            // 浏览器状态
    private val downloadViewModel: DownloadViewModel,          // 下载状态
    private val menuState: MutableState<Boolean>               // 角标显示状态
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderTopBar() {
        // Zero WindowInsets stop the bar from padding itself for system bars, so any such inset
        // must come from the surrounding layout.
        TopAppBar(
            title = {},
            actions = {
                HomeTopBarContent(
                    onDownloadClick = onDownloadClick,
                    browserViewModel = browserViewModel,
                    downloadViewModel = downloadViewModel,
                    menuState = menuState
                ).renderTopBarContent()
            },
            expandedHeight = 40.dp,
            windowInsets = WindowInsets(0, 0, 0, 0)
        )
    }
}
