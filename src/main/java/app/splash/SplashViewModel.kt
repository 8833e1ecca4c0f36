package app.splash

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.daldaro.browser.base.database.KVDatabase
import com.daldaro.browser.components.LoadingState
import com.daldaro.browser.data.HomeAD
import com.daldaro.browser.data.HomeADMedia
import com.daldaro.browser.data.SecretData
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import network.ApiClient2
import util.JsonMapper
import java.util.concurrent.atomic.AtomicBoolean

/** What the splash shows: [loading] turns true once the start-up work is done; [ad] is the splash ad, if any. */
data class SplashUiState(val loading: Boolean = false, val ad: HomeADMedia? = null)

class SplashViewModel : BaseViewModel() {
    private val started = AtomicBoolean(false)
    private val _uiState = MutableStateFlow(SplashUiState())
    val uiState: StateFlow<SplashUiState> = _uiState

    /** Seconds left before the ad hands over to the home screen. */
    val counter = MutableStateFlow(COUNTDOWN_SECONDS)
    val countdown: StateFlow<Int> = counter

    val localNetworkState = MutableStateFlow(LocalNetworkState.UNKNOWN)
    val networkState: StateFlow<LocalNetworkState> = localNetworkState

    val loadingState = MutableStateFlow<LoadingState>(LoadingState.Idle)

    val apiClient: ApiClient2 get() = ApiClient2.instance()

    /** Unregisters the network watch of [SplashEffectHandler]. */
    internal var releaseNetworkCallback: (() -> Unit)? = null

    override fun onCleared() {
        releaseNetworkCallback?.invoke()
    }

    /** Runs the start-up work once: fingerprint, API server, login, home data, ads. */
    fun loadData(context: Context) {
        if (!started.compareAndSet(false, true)) return
        viewModelScope.launch {
            loadingState.value = LoadingState.Loading("加载中...")
            InitAndroidFingerPrintCoroutine(context.applicationContext)()
            val server = LoadBaseUrlCoroutine(this@SplashViewModel)()
            if (server != null) {
                FetchRemoteApiUrlsCoroutine(server, this@SplashViewModel)(this)
            }
            InitializeAppContinuation(this@SplashViewModel).invokeSuspend()
            LoadHomeDataContinuation(this@SplashViewModel).invokeSuspend()
            InitializeAppLoadingCoroutine(this@SplashViewModel).invoke()
        }
    }

    /** Logs in with the device's own id and fingerprint. */
    suspend fun initializeApp() {
        val user = JsonMapper.deviceId.ifEmpty { JsonMapper.fingerprint }
        AppLogger.log("login: ${LoginRand(user, JsonMapper.fingerprint)()}")
    }

    /** Preloads the home link groups and the bottom tabs into the KV store. */
    suspend fun loadHomeData() = coroutineScope {
        LoadIndexRemoteDataCoroutine(this@SplashViewModel).invoke(this)
        LoadMainBottomConfig()()
    }

    /** Ends the loading layout: shows the splash ad stored by [LoadSplashAd], if there is one. */
    suspend fun fadeOutLayout() {
        val json = KVDatabase.getInstance().getString("splash_ad")
        val ad = json.takeIf { it.isNotEmpty() }?.let { JsonMapper.fromJson(HomeAD::class.java, it).list.firstOrNull() }
        _uiState.value = SplashUiState(loading = true, ad = ad)
    }

    /** The ad image is shown: count down, then hand over to the home screen. */
    fun startCountdown() {
        viewModelScope.launch {
            DelayToMainCoroutine(this@SplashViewModel)()
            skipAd()
        }
    }

    /** Drops the ad, which sends the splash home. */
    fun skipAd() {
        _uiState.value = _uiState.value.copy(ad = null)
    }

    /** Refreshes the stored ads for the page [from] before it opens. */
    fun requestAd(adsType: String, from: String) {
        viewModelScope.launch {
            runCatching { apiClient.request(HomeAdLambda(0, adsType, from), SecretData::class.java) }
                .onFailure { AppLogger.log("requestAd $from: ${it.message}") }
        }
    }

    fun requestPageData(adsType: String, from: String) = requestAd(adsType, from)

    companion object {
        const val COUNTDOWN_SECONDS = 5
    }
}
