/*
 * Loads the browser home screen's data and exposes it as state flows. On construction both UI
 * states are marked loading, then one coroutine runs four loaders in order: bottom navigation, the
 * home ad, the update check and the index list. The update check launches its own coroutine on
 * viewModelScope, so the index list does not wait for it. Home ads are pushed onto a stack, and
 * each later showNextAd call pops the next one into adMediaFlow.
 */
package app.browser.home

import androidx.lifecycle.viewModelScope
import app.web.screen.NavigationGraphBuilder
import base.BaseViewModel
import com.daldaro.browser.BrowserHomeUiState
import com.daldaro.browser.BrowserUiState
import com.daldaro.browser.UpdateInfo
import com.daldaro.browser.base.database.KVDatabase
import com.daldaro.browser.data.AppUpdate
import com.daldaro.browser.data.HomeADMedia
import com.daldaro.browser.data.IndexGroup
import com.daldaro.browser.data.NavigationItem
import com.daldaro.browser.data.SecretData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLogger
import navigation.NavigationType
import network.ApiClient2
import request.SecretRequest
import util.HomeAdSource
import util.JsonMapper
import java.util.Stack

class BrowserViewModel : BaseViewModel() {

    private val browserUiStateFlow: MutableStateFlow<BrowserUiState>
    val homeUiStateFlow: MutableStateFlow<BrowserHomeUiState>
    @JvmField
    val updateInfoFlow: MutableStateFlow<UpdateInfo?>
    private val adMediaFlow: MutableStateFlow<HomeADMedia?>
    /**
     * Ads are popped in reverse order of pushing, so the last ad in the fetched list is shown
     * first.
     */
    private val adMediaStack = Stack<HomeADMedia>()

    val browserState: StateFlow<BrowserUiState>
    val homeState: StateFlow<BrowserHomeUiState>
    val updateInfoState: StateFlow<UpdateInfo?>
    val adMediaState: StateFlow<HomeADMedia?>

    init {
        AppLogger.log("BrowserViewModel init")
        browserUiStateFlow = MutableStateFlow(BrowserUiState())
        homeUiStateFlow = MutableStateFlow(BrowserHomeUiState())
        updateInfoFlow = MutableStateFlow(null)
        adMediaFlow = MutableStateFlow(null)

        browserState = browserUiStateFlow.asStateFlow()
        homeState = homeUiStateFlow.asStateFlow()
        updateInfoState = updateInfoFlow.asStateFlow()
        adMediaState = adMediaFlow.asStateFlow()
        browserUiStateFlow.update { it.copy(isLoading = true) }
        homeUiStateFlow.update { it.copy(isLoading = true) }
        // Bottom navigation and the home ad finish before the index list is loaded.
        viewModelScope.launch {
            loadBottomNavigation()
            loadHomeAd()
            checkAppUpgrade()
            loadIndexData()
        }
    }

    private suspend fun loadIndexData() {
        // The remote loader runs only when the cache is missing or stale.
        val indexData = loadIndexDataWithCache() ?: loadIndexRemote(this)
        homeUiStateFlow.update {
            it.copy(
                isLoading = false, list = indexData
            )
        }
    }

    // Cached index data is only used while it is younger than ten seconds.
    private suspend fun loadIndexDataWithCache(): List<IndexGroup>? = coroutineScope {
        val cache = KVDatabase.instance().getString("/app/api/v1/home/typeList")
        // An empty stored string is treated as having no cached list.
        if (cache.length > 0) {
            val dateCache = KVDatabase.instance().getString("/app/api/v1/home/typeList-time")
            // Worked example: if the stored time is 1,000,000 and now is 1,008,000, the age is
            // 8,000 ms and the cache is used. At 1,010,000 the age is exactly 10,000 ms and null
            // is returned.
            if (dateCache.length > 0 && (System.currentTimeMillis() - dateCache.toLong()) < 10 * 1000) {
                val gson = Gson()
                val token = object : TypeToken<List<IndexGroup>>() {}.type
                // The labeled return leaves coroutineScope with the parsed list and skips the
                // trailing null.
                return@coroutineScope gson.fromJson<List<IndexGroup>>(cache, token)
            }
        }
        null
    }


    private suspend fun loadBottomNavigation() {
        val mainBottom = loadMainBottomCache() ?: loadMainBottomRemote(this)

        val mainBottomItems = mainBottom.map {
            NavigationItem(
                type = NavigationType.WEB,
                label = it.name,
                id = it.id.toString(),
                iconUrl = it.icon,
                webUrl = it.url
            )
        }

        val defaultItems = NavigationItemDefaults.items.toMutableList()
        // The defaults must hold at least three items, or addAll throws IndexOutOfBoundsException.
        val startIndex = 3
        // Only the first two remote items are inserted. With five remote items, items 0 and 1 land
        // at indices 3 and 4, and the later defaults shift right.
        defaultItems.addAll(
            index = startIndex, elements = if (mainBottomItems.size > 2) {
                mainBottomItems.subList(0, 2)
            } else {
                mainBottomItems
            }
        )
        browserUiStateFlow.update {
            it.copy(
                homeExtraBottoms = defaultItems
            )
        }
    }


    private suspend fun loadHomeAd() {
        coroutineScope {
            val homeAd = HomeAdSource.fetch()
            // A null response or null list pushes nothing.
            homeAd?.list?.forEach {
                adMediaStack.push(it)
            }
            // This coroutine is not a child of coroutineScope, so loadHomeAd can return before the
            // first ad is published.
            viewModelScope.launch {
                adMediaFlow.update { if (adMediaStack.empty()) null else adMediaStack.pop() }
            }
        }
    }

    private suspend fun checkAppUpgrade() = coroutineScope {
        // Launching on viewModelScope instead of the local scope lets checkAppUpgrade return at
        // once.
        viewModelScope.launch {
            try {
                val data = ApiClient2.instance().request(
                    NavigationGraphBuilder(2), SecretData::class.java
                ).data
                if (data != null) {
                    val update = JsonMapper.fromJson(AppUpdate::class.java, decode(data))
                    // Only an update whose code is above 18 produces an UpdateInfo.
                    if (update.code > 18) {
                        // compareAndSet writes only while no UpdateInfo is held, so an existing
                        // value is never replaced.
                        updateInfoFlow.compareAndSet(
                            null, UpdateInfo(
                                code = update.code,
                                version = update.version,
                                content = update.content,
                                downloadUrl = update.downloadUrl,
                                jumpUrl = update.jumpUrl,
                                forceUpdate = update.force == 1,
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Any failure in the request, decoding or parsing is printed and leaves
                // updateInfoFlow unchanged.
                e.printStackTrace()
            }
        }
    }

    fun requestSecretData(id: String, url: String) {
        viewModelScope.launch {
            try {
                // The response is discarded, and a failed request is only printed.
                ApiClient2.instance().request(SecretRequest(id, 2, url), SecretData::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Shows the next home ad from the stack, or none when it is empty. */
    fun showNextAd() {
        // Uses the same pop rule as loadHomeAd, so the flow becomes null once the stack is
        // exhausted.
        adMediaFlow.update { if (adMediaStack.empty()) null else adMediaStack.pop() }
    }

    /** Reports a home ad's click (`/app/api/v1/push/clickAd` with the ad's id and URL). */
    fun clickAd(id: String, url: String) = requestSecretData(id, url)
}
