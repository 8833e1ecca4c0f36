package app.web.screen

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import app.ui.screen.WebViewNavigationHandler
import androidx.navigation.NavController
import data.WebRepository

class WebReportHolder(val repository: WebRepository) {
    /** The web nav host's controller: pages open and go back in it. */
    @JvmField
    var navController: NavController? = null

    constructor(navController: NavController) : this(WebRepository()) {
        this.navController = navController
    }

    val onStart: (String?) -> Unit = {
        it.let { u ->
            repository.saveWebUrl(u)
        }
    }
    val onFinish: (String?) -> Unit = {
        repository.onPageFinished(it)
    }
    /** Opens a url as a new page of the web nav host (web_view_route/{url}). */
    @JvmField
    val openUrl: (String) -> Unit = { url -> WebViewNavigationHandler(1, this).invoke(url) }
}
