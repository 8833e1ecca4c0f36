package com.daldaro.browser.vm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.Logger
import com.daldaro.browser.BrowserApplication
import com.daldaro.browser.dto.ProfileItem
import java.util.Timer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import libv2ray.Libv2ray

/**
 * The proxy: its lines and their delays, today's traffic, starting and stopping the engine (V2RayController),
 * and what the running proxy changes (the search engine, the home switch, the traffic sync).
 * The engine reports its state through the status broadcast that [receiver] takes.
 */
class ProxyViewModel : ViewModel() {

    /** The line picker and traffic: [cost] is today's used traffic (up + down), [total] the day's quota. */
    data class ProxyUiState(
        val activeProfile: ProfileItem? = null,
        val isLoading: Boolean = false,
        val proxyLines: MutableList<Pair<ProfileItem, Long>> = mutableListOf(),
        val cost: Long = 0L,
        val total: Long = 0L,
        val isSpeedTesting: Boolean = false,
    )

    /** Starting (until the engine reports it is up) and stopping. */
    data class ProxyActionState(
        val isOpening: Boolean = false,
        val isStopping: Boolean = false,
    )

    /** The search bar's engine, and whether the proxy is on (the home switch). */
    data class SearchUiState(
        val searchEngine: SearchEngine = SearchEngine.BAIDU,
        val isProxy: Boolean = false,
    )

    var networkCallback: ConnectivityManager.NetworkCallback? = null

    val logger = Logger()

    @JvmField
    val uiState = MutableStateFlow(ProxyUiState())

    @JvmField
    val actionState = MutableStateFlow(ProxyActionState())

    val proxyActionState: MutableStateFlow<ProxyActionState> get() = actionState

    val searchState = MutableStateFlow(SearchUiState(JsonMapper.searchEngine, JsonMapper.isProxyRunning))

    var syncTimer: Timer? = null

    private val coreReady = CompletableDeferred<Unit>()

    /** The engine's status broadcast (action [ProxyLogTags.receiverAction]). */
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.getIntExtra(ProxyLogTags.KEY, 0)) {
                ProxyLogTags.STATE_START_SUCCESS -> {
                    logger.log(android.util.Log.DEBUG, "proxy started")
                    JsonMapper.isProxyRunning = true
                    UpdateStartProxyUiStateCoroutine()
                }
                ProxyLogTags.STATE_START_FAILURE -> {
                    logger.log(android.util.Log.ERROR, "proxy start failed")
                    actionState.update { it.copy(isOpening = false) }
                    uiState.update { it.copy(activeProfile = null) }
                }
                ProxyLogTags.STATE_STOP_SUCCESS -> {
                    logger.log(android.util.Log.DEBUG, "proxy stopped")
                    onProxyStopped()
                }
            }
        }
    }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            Libv2ray.initCoreEnv(BrowserApplication.getInstance().filesDir.absolutePath, "")
            coreReady.complete(Unit)
        }
    }

    /** Waits until the engine is set up. */
    suspend fun waitForCoreReady() {
        coreReady.await()
    }

    fun setLoading(loading: Boolean) {
        uiState.update { it.copy(isLoading = loading) }
    }

    /** Loads today's traffic and the lines; [test] says "当前无需开启代理" when the proxy already runs. */
    fun setEnabled(test: Boolean) {
        viewModelScope.launch { PreLoadProxyCoroutine(test) }
    }

    /** Asks the engine to stop; its broadcast then resets the state. */
    fun stopProxy() {
        V2RayController.stop(BrowserApplication.getInstance().applicationContext)
    }

    private fun onProxyStopped() {
        JsonMapper.isProxyRunning = false
        JsonMapper.trafficMonitorEnabled.set(false)
        JsonMapper.searchEngine = SearchEngine.BAIDU
        syncTimer?.cancel()
        syncTimer = null
        searchState.update { it.copy(searchEngine = SearchEngine.BAIDU, isProxy = false) }
        actionState.update { it.copy(isOpening = false, isStopping = false) }
        uiState.update { it.copy(activeProfile = null) }
    }

    override fun onCleared() {
        syncTimer?.cancel()
        syncTimer = null
    }
}
