package com.daldaro.browser.ui.shorts.hot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.browser.ui.TikTokVerticalVideoPager
import app.download.ui.ComparatorOrSubmitAction
import com.daldaro.browser.data.ShortsVideoModel

/**
 * The full-screen player of hot_detail_shorts_route/{index}: the hot list from [index], with its likes,
 * reports and paging joined to [viewModel]; a click on an image ad reports it and opens its URL with [onOpenUrl].
 */
@Composable
fun HotShortsPlayer(viewModel: HotShortsViewModel, index: Int, onOpenUrl: (String) -> Unit) {
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    TikTokVerticalVideoPager(
        videos = uiState.shortsList,
        selectedIndex = index,
        onFavorite = ComparatorOrSubmitAction(viewModel, 1) as (ShortsVideoModel, Boolean) -> Unit,
        onClose = { viewModel.loadShorts(false) },
        onExportVideoMd = viewModel::reportLook,
        onDeleteRequest = { ad ->
            viewModel.reportAdClick(ad)
            onOpenUrl(ad.baseUrl)
        },
        actionContext = viewModel::reportAdShow
    )
}
