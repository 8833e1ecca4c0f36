package app.browser.home

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.daldaro.browser.data.SecretData
import kotlinx.coroutines.launch
import network.ApiClient2

/**
 * Stand-in for BrowserViewModel.kt (not buildable yet on this branch) with only the member the lock
 * settings page calls. Leave this file out of the build once BrowserViewModel.kt is in it.
 */
class BrowserViewModel : BaseViewModel() {
    /** Reports a page view: the click report (`/app/api/v1/push/clickAd`, home=id, url=page). */
    fun requestSecretData(id: String, url: String) {
        viewModelScope.launch {
            try {
                ApiClient2.instance().request({ request: http.RequestBuilder ->
                    request.path = "/app/api/v1/push/clickAd"
                    request.addParam("home", id)
                    request.addParam("url", url)
                }, SecretData::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
