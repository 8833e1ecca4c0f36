package app.download.ui

import kotlinx.coroutines.flow.MutableStateFlow
import viewmodel.BaseViewModel

/**
 * The downloads' view model, with only what a page's download needs: the downloading flag.
 * (Issue 7 owns this class; this is the part the web screen uses.)
 */
class DownloadViewModel : BaseViewModel() {
    @JvmField
    val downloading = MutableStateFlow(false)
}
