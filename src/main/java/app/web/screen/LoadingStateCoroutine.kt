package app.web.screen

import androidx.compose.runtime.MutableState
import com.daldaro.browser.ui.web.WebViewNavigator

suspend fun loadingStateCoroutine(navigator: WebViewNavigator,loadingState: MutableState<Boolean>) {
    // Starts or stops intercepting requests by the current loading flag once; later changes to loadingState are
    // not followed.
    if (loadingState.value) navigator.startInterceptRequest() else navigator.stopInterceptRequest()
}
