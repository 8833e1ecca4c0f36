/*
 * Prepares downloads when the navigation graph initializes: the download view model gets the
 * system DownloadManager, then download observation starts in its scope.
 */
package app.browser.home

import android.app.DownloadManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.download.ui.DownloadViewModel
import app.download.ui.observeDownloads
import app.logging.Logger
import kotlinx.coroutines.launch

class BrowserNavGraphInitAction(
    private val logger: Logger,
    private val downloadViewModel: DownloadViewModel,
    private val context: Context
) {

    fun invoke() {
        logger.log(android.util.Log.DEBUG, "init BrowserNavGraph")
        downloadViewModel.downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // This is launched only after the assignment above, and it is cancelled along with the
        // view model's scope.
        downloadViewModel.viewModelScope.launch { observeDownloads(downloadViewModel) }
    }
}
