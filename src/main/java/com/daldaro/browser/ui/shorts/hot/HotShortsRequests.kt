package com.daldaro.browser.ui.shorts.hot

import com.daldaro.browser.data.SecretData
import com.daldaro.browser.data.ShortsVideoModel
import kotlinx.coroutines.CoroutineScope
import network.ApiClient2
import shorts.screen.sendAdReport
import shorts.screen.sendLookReport
import ui.shorts.hot.HotShortsRequestBuilder
import util.JsonMapper
import kotlin.coroutines.Continuation

/**
 * Page [page] (0 = the first) of [limit] hot shorts from /app/api/v1/fs/hot, whose pages count from 1;
 * throws when the request fails.
 */
suspend fun fetchShorts(page: Int, limit: Int, viewModel: HotShortsViewModel): HotShortsViewModel.ShortsList {
    val response = ApiClient2.getInstance().request(HotShortsRequestBuilder(page + 1, limit), SecretData::class.java)
    val json = viewModel.decode(response.data ?: return HotShortsViewModel.ShortsList())
    return JsonMapper.fromJson(HotShortsViewModel.ShortsList::class.java, json)
}

/** The hot list's first load, when the VLOG tab opens: only while nothing is loaded yet. */
suspend fun loadHotShortsEffect(viewModel: HotShortsViewModel) {
    if (viewModel.uiStateFlow.value.shortsList.isEmpty()) viewModel.loadShorts(true)
}

/** The answer of /app/api/v1/fs/like: the short's like state and count after the change. */
data class LikeResult(val id: Int, @com.google.gson.annotations.SerializedName("is_click") val isClick: Int, val click: Long)

/** Sets the like of [video] to [liked] on the server (/app/api/v1/fs/like) and takes the new count into [viewModel]. */
class LikeUpdateTask(
    private val viewModel: HotShortsViewModel,
    private val video: ShortsVideoModel,
    private val liked: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = ApiClient2.getInstance().request({ request: http.RequestBuilder ->
                request.path = "/app/api/v1/fs/like"
                request.param("id", video.id.toString())
                request.param("is_click", if (liked) "1" else "0")
            }, SecretData::class.java)
            val result = JsonMapper.fromJson(LikeResult::class.java, viewModel.decode(response.data ?: return))
            viewModel.updateShort(result.id, result.isClick, result.click)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/** The impression (type 2) or click (type 1) report of an image-ad short. */
internal suspend fun reportShortsAd(video: ShortsVideoModel, type: Int) = sendAdReport(video.id.toString(), type, video.baseUrl)

/** The "viewed" report of a short. */
internal suspend fun reportShortsLook(video: ShortsVideoModel) = sendLookReport(video)
