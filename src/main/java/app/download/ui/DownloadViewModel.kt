package app.download.ui

import android.app.DownloadManager
import android.database.Cursor
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.base.BaseViewModel
import com.daldaro.browser.ui.download.DownloadItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/** The downloads that DownloadManager holds, and the "new download" flag behind the red dot. */
class DownloadViewModel : BaseViewModel() {
    /** Raised when a page starts a download, cleared when the list is opened. */
    @JvmField
    val downloading = MutableStateFlow(false)

    /** The same flag as [downloading] (the settings entry clears it under this name). */
    @JvmField
    val downloadingFlow: MutableStateFlow<Boolean> = downloading

    /** The same flag as [downloading], read by the red dots. */
    @JvmField
    val hasNewDownload: StateFlow<Boolean> = downloading

    /** Set by BrowserNavGraphInitAction before [observeDownloads] starts. */
    @JvmField
    var downloadManager: DownloadManager? = null

    /** Downloads by their DownloadManager id. */
    @JvmField
    val downloads: SnapshotStateMap<Long, DownloadItem> = mutableStateMapOf()
}

/** Keeps [DownloadViewModel.downloads] in step with DownloadManager, once a second, while the scope lives. */
suspend fun observeDownloads(viewModel: DownloadViewModel) {
    while (true) {
        val manager = viewModel.downloadManager ?: return
        val found = withContext(Dispatchers.IO) { queryDownloads(manager) }
        viewModel.downloads.keys.filter { it !in found }.forEach { viewModel.downloads.remove(it) }
        found.forEach { (id, item) -> if (viewModel.downloads[id] != item) viewModel.downloads[id] = item }
        delay(1000)
    }
}

private fun queryDownloads(manager: DownloadManager): Map<Long, DownloadItem> {
    val result = LinkedHashMap<Long, DownloadItem>()
    manager.query(DownloadManager.Query())?.use { cursor ->
        while (cursor.moveToNext()) {
            val id = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID))
            val total = cursor.long(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
            val done = cursor.long(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
            result[id] = DownloadItem(
                id = id,
                title = cursor.string(DownloadManager.COLUMN_TITLE) ?: "",
                url = cursor.string(DownloadManager.COLUMN_URI) ?: "",
                progress = if (total > 0) (done * 100 / total).toInt() else 0,
                status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)),
                totalSize = total,
                downloadedSize = done,
                timestamp = cursor.long(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP),
                localUri = cursor.string(DownloadManager.COLUMN_LOCAL_URI),
                mediaType = cursor.string(DownloadManager.COLUMN_MEDIA_TYPE),
                reason = cursor.getColumnIndex(DownloadManager.COLUMN_REASON).takeIf { it >= 0 }?.let { cursor.getInt(it) }
            )
        }
    }
    return result
}

private fun Cursor.long(column: String): Long = getColumnIndex(column).let { if (it >= 0) getLong(it) else 0L }

private fun Cursor.string(column: String): String? = getColumnIndex(column).let { if (it >= 0) getString(it) else null }
