package app.download.ui

import app.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Minimal stand-in with only the new-download flag the lock settings page uses; the downloads issue
 * brings the full view model. The web download listener sets the flag as `downloading`, the
 * "我的下载" entry clears it as `downloadingFlow` and shows its red dot from `hasNewDownload`:
 * one flag under three names.
 */
class DownloadViewModel : BaseViewModel() {
    @JvmField
    val downloading = MutableStateFlow(false)

    @JvmField
    val downloadingFlow: MutableStateFlow<Boolean> = downloading

    val hasNewDownload: StateFlow<Boolean> = downloading
}
