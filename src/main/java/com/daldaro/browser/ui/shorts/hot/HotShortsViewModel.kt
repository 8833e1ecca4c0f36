/*
 * Keeps the hot shorts feed as one immutable ShortUiState, published read-only through uiStateFlow
 * and changed only via update with copy. loadShorts pages through results fifteen at a time and
 * appends each non-empty page. updateShort patches like data by id, and the report methods launch
 * background calls in viewModelScope.
 */
package com.daldaro.browser.ui.shorts.hot

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.daldaro.browser.data.ShortsVideoModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HotShortsViewModel : BaseViewModel() {

    /**
     * shortsPage is the next page to request, not the last one loaded; shortsEnd turns true once a
     * request returns no items.
     */
    @androidx.annotation.Keep
    data class ShortUiState(
        val shortsList: List<ShortsVideoModel> = emptyList(),
        val shortsLoading: Boolean = false,
        val shortsError: String = "",
        val shortsPage: Int = 0,
        val shortsEnd: Boolean = false
        )

    @androidx.annotation.Keep
    data class ShortsList(val list: List<ShortsVideoModel> = emptyList())

    private val uiState = MutableStateFlow(ShortUiState())
    val uiStateFlow = uiState.asStateFlow()

    fun loadShorts(isRefresh: Boolean) {
        viewModelScope.launch {
            // A call made while a load is running, a refresh included, is dropped rather than
            // queued.
            if (uiState.value.shortsLoading) return@launch
            // A refresh resets list, page and end flag in the same update that sets loading, so
            // the fetch below restarts at page 0.
            uiState.update {
                it.copy(
                    shortsLoading = true,
                    shortsPage = if (isRefresh) 0 else it.shortsPage,
                    shortsEnd = if (isRefresh) false else it.shortsEnd,
                    shortsList = if (isRefresh) emptyList() else it.shortsList
                )
            }
            try {
                // 在主线程读取到的页码
                val currentPage = uiState.value.shortsPage
                // 调用挂起函数，等待数据返回
                val result = coroutineScope {
                    // Asks for 15 items. For example, from page 0 a full result leaves 15 items
                    // and shortsPage 1, so the next call requests page 1.
                    fetchShorts(currentPage, 15, this@HotShortsViewModel)
                }
                // 2. 收到数据后，在主线程更新 UI 状态
                if (result.list.isNotEmpty()) {
                    uiState.update {
                        it.copy(
                            shortsList = it.shortsList + result.list,
                            shortsPage = it.shortsPage + 1, // 页码 +1
                            shortsLoading = false
                        )
                    }
                } else {
                    // 请求成功但返回了空列表，说明已经到底了
                    uiState.update {
                        // The page is not advanced here, so another call asks for the same page.
                        it.copy(
                            shortsLoading = false,
                            shortsEnd = true
                        )
                    }
                }

            } catch (e: Exception) {
                // 3. 处理异常，避免程序崩溃
                e.printStackTrace()
                // List and page stay unchanged, so a retry requests the same page.
                uiState.update { it.copy(shortsLoading = false, shortsError = e.message ?: "") }
            }
        }
    }

    /** Takes the server's like state and count of short [id] into the list. */
    fun updateShort(id: Int, isClick: Int, click: Long) {
        // Every item with a matching id gets the new values; with no match the list content stays
        // the same.
        uiState.update { state ->
            state.copy(shortsList = state.shortsList.map { if (it.id == id) it.copy(isClick = isClick, click = click) else it })
        }
    }

    /** Reports that [video] was watched. */
    fun reportLook(video: ShortsVideoModel) {
        // Launched in viewModelScope, so the report is cancelled if the ViewModel is cleared
        // first.
        viewModelScope.launch { reportShortsLook(video) }
    }

    /** Reports that the image ad [video] was shown. */
    fun reportAdShow(video: ShortsVideoModel) {
        viewModelScope.launch { reportShortsAd(video, 2) }
    }

    /** Reports a click on the image ad [video]. */
    fun reportAdClick(video: ShortsVideoModel) {
        viewModelScope.launch { reportShortsAd(video, 1) }
    }
}
