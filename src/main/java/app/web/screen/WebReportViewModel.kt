package app.web.screen

import base.BaseViewModel
import java.util.Timer
import app.network.ApiClient2
import com.daldaro.browser.data.SecretData
import util.AppLogger

class WebReportViewModel : BaseViewModel() {
    
    var reportTimer: Timer? = null

    init {
        AppLogger.d("WebReportViewModel init")
    }

    
    public override fun onCleared() {
        reportTimer?.cancel()
        reportTimer = null
        AppLogger.d("WebReportViewModel onCleared")
    }

    var timer: Timer?
        get() = reportTimer
        set(value) {
            reportTimer = value
        }

    companion object {
        /** The web report: the app-active report to the server. */
        suspend fun report() {
            try {
                ApiClient2.getInstance().request(ReportRequest(1), SecretData::class.java)
            } catch (e: Exception) {
                AppLogger.d("上报失败: " + e.message)
            }
        }
    }
}
