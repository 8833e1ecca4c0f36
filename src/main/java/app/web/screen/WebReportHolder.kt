package app.web.screen

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import data.WebRepository

class WebReportHolder(val repository: WebRepository) {
    val onStart: (String?) -> Unit = {
        it.let { u ->
            repository.saveWebUrl(u)
        }
    }
    val onFinish: (String?) -> Unit = {
        repository.onPageFinished(it)
    }
    val onError: (WebResourceRequest?, WebResourceError?) -> Unit = { a, b ->
        repository.onPageError(a, b)
    }
}
