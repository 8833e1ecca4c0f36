package com.daldaro.browser.ui.web

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Coroutine body: navigates the web view back (the system back of the page). */
class NavigateBackRunner(private val navigator: WebViewNavigator, completion: Continuation<*>? = null) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navigator.navigateBack()
    }
}

/** Coroutine body: reloads the page. */
class WebViewNavigatorTask(private val navigator: WebViewNavigator, completion: Continuation<*>? = null) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navigator.reload()
    }
}

/** Coroutine body: loads [url] in the web view. */
class LoadUrlJob(private val navigator: WebViewNavigator, private val url: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navigator.loadUrl(url)
    }
}
