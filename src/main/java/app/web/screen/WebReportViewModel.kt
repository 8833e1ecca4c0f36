package app.web.screen

import base.BaseViewModel
import java.util.Timer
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
}
