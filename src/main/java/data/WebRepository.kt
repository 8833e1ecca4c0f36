package data

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import app.data.HistoryEntry
import com.daldaro.browser.database.AppDatabase
import logging.AppLogger

/** Page events of the web view: visited pages go to the browse history. */
class WebRepository {
    fun saveWebUrl(url: String?, title: String? = null) {
        if (url.isNullOrBlank()) return
        AppDatabase.instance().historyDao().insert(HistoryEntry(url, title))
    }

    fun onPageFinished(url: String?) {
        AppLogger.log("页面加载完成: $url")
    }

    fun onPageError(request: WebResourceRequest?, error: WebResourceError?) {
        AppLogger.log("页面加载失败: ${request?.url} ${error?.description}")
    }
}
