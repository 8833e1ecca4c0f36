package app.web.screen

import androidx.compose.runtime.MutableState
import com.daldaro.browser.ui.web.WebViewNavigator

suspend fun loadingStateCoroutine(navigator: WebViewNavigator,loadingState: MutableState<Boolean>) {
    // Copies the current loading flag into canGoForward once; later changes to loadingState are
    // not followed.
    navigator.canGoForward.value = loadingState.value
}
