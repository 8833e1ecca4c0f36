package app.web.screen

import androidx.lifecycle.viewModelScope
import java.util.TimerTask
import kotlinx.coroutines.launch
import util.AppLogger

class ReportTimerTask(val viewModel: WebReportViewModel) : TimerTask() {
    override fun run() {
        AppLogger.d("上报记录")
        viewModel.viewModelScope.launch {
            WebReportViewModel.report()
        }
    }
}
