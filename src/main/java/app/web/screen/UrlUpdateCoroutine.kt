/*
 * Writes the given url into the navigator's title state.
 */
package app.web.screen

import com.daldaro.browser.ui.web.WebViewNavigator

suspend fun urlUpdateCoroutine(navigator: WebViewNavigator, url: String) {
    navigator.title.value = url
}
