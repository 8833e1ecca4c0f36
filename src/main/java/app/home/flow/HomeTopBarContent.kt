/*
 * Renders one icon button whose icon is the download indicator driven by menuState and whose click
 * runs a StartupTask.
 */
package app.home.flow

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.browser.home.BrowserViewModel
import app.download.ui.DownloadViewModel

/**
 * 浏览器首页 — 顶部栏操作区
 * 菜单按钮（带状态角标）
 */
class HomeTopBarContent(
    private val onDownloadClick: () -> Unit,                           // 点击回调
    private val browserViewModel: BrowserViewModel,            // 浏览器状态
    private val downloadViewModel: DownloadViewModel,          // 下载状态
    private val menuState: MutableState<Boolean>               // 角标显示状态
) {
    @Composable
    fun renderTopBarContent() {
        // A new StartupTask is created and invoked on each click rather than kept between taps.
        IconButton(
            onClick = {
                StartupTask(onDownloadClick, browserViewModel, downloadViewModel, 0).invoke()
            }
        ) {
            DownloadIndicatorIcon(menuState).renderDownloadIndicator()
        }
    }
}
