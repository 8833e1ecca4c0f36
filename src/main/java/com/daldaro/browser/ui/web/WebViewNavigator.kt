package com.daldaro.browser.ui.web

import android.graphics.Bitmap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import navigation.NavigateForwardAction
import refresh.ReloadAction

/**
 * WebView navigation controller
 *
 * Manages navigation state and events for WebView components.
 * Provides reactive state updates and event propagation for UI components.
 */
class WebViewNavigator(@JvmField val scope: CoroutineScope) {
    
    sealed interface NavigationEvent {
        /**
         * url defaults to null. Such an event is ignored by handleNavigationEvents.
         */
        data class LoadUrl(val url: String? = null) : NavigationEvent
        data object Back : NavigationEvent
        data object Forward : NavigationEvent
        data object Reload : NavigationEvent
    }

    /**
     * No replay and no buffer: an event emitted while nothing is collecting is dropped, and emit
     * suspends until every active collector has taken it.
     */
    private val events = MutableSharedFlow<NavigationEvent>()

    /**
     * Outside this file it is written only through canGoBack(Boolean) below. The same applies to
     * canGoForward and currentUrl.
     */
    var canGoBack by mutableStateOf(false)
        private set

    var canGoForward by mutableStateOf(false)
        private set

    @get:JvmName("titleState")
    private var title by mutableStateOf<String?>(null)

    fun getTitle(): String? = title

    internal fun title(title: String?) {
        this.title = title
    }

    var currentUrl by mutableStateOf<String?>(null)
        private set

    internal fun currentUrl(url: String?) {
        currentUrl = url
    }

    internal fun canGoBack(canGoBack: Boolean) {
        this.canGoBack = canGoBack
    }

    internal fun canGoForward(canGoForward: Boolean) {
        this.canGoForward = canGoForward
    }

    var statusText by mutableStateOf("正在加载...")

    /**
     * Starts at 0f until the first update.
     */
    var progress by mutableFloatStateOf(0f)

    fun loadUrl(url: String) {
        // Launching keeps this callable from non-suspending UI code, while emit waits for the
        // collector.
        scope.launch {
            events.emit(NavigationEvent.LoadUrl(url))
        }
    }

    fun navigateBack() {
        scope.launch {
            events.emit(NavigationEvent.Back)
        }
    }

    fun navigateForward() {
        scope.launch {
            events.emit(NavigationEvent.Forward)
        }
    }

    fun reload() {
        scope.launch {
            events.emit(NavigationEvent.Reload)
        }
    }

    /**
     * Suspends for as long as collection runs. Only events emitted while this is collecting reach
     * the actions.
     */
    internal suspend fun handleNavigationEvents(
        navigateBack: () -> Any?,
        navigateForward: NavigateForwardAction,
        reload: ReloadAction,
        load: (String) -> Any?
    ) {
        events
            .collect { event ->
                when (event) {
                    is NavigationEvent.Back -> navigateBack()
                    is NavigationEvent.Forward -> navigateForward()
                    is NavigationEvent.Reload -> reload()
                    is NavigationEvent.LoadUrl -> {
                        // A load event without a URL is ignored
                        event.url?.let {
                            load(it)
                        }
                    }
                }
            }
    }

    /** The scope events are launched in; Java reads it as a field. */
    @JvmField
    val coroutineScope: CoroutineScope = scope

    /** The URL of the page shown. */
    fun currentUrl(): String? = currentUrl

    val url: String?
        get() = currentUrl

    /** Set when the page's certificate was refused. */
    val certificateError = mutableStateOf(false)

    /** The URL last asked for from the address bar or the search panel. */
    val requestedUrl = mutableStateOf<String?>(null)

    val pageTitle = mutableStateOf<String?>(null)

    val pageIcon = mutableStateOf<Bitmap?>(null)

    /** True while the page loads; requests are intercepted meanwhile. */
    val interceptingRequests = mutableStateOf(false)

    fun startInterceptRequest() {
        interceptingRequests.value = true
    }

    fun stopInterceptRequest() {
        interceptingRequests.value = false
    }

    /** Top-bar back: the same as the system back. */
    fun navigateUp() {
        navigateBack()
    }
}
