package app.web.screen

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.net.Uri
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
    @JvmField
    val onError: (String) -> Unit = { url ->
        navController?.navigate("web_view_route/" + Uri.encode(url)) { launchSingleTop = false }
    }
}
