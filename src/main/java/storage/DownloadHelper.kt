package storage

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import logging.AppLogger
import java.io.File

/**
 * DownloadManager access for one download (the web page's download listener) and opening a
 * finished file (the downloads list).
 */
class DownloadHelper(private val context: Context) {
    @JvmField
    var downloadManager: DownloadManager? = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?

    /** The id DownloadManager gave the request enqueued through this helper. */
    @JvmField
    var downloadId: Long? = null

    /** DOWNLOAD_COMPLETE: once this helper's download is done, both receivers go. */
    @JvmField
    val completeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != downloadId) return
            this@DownloadHelper.context.unregisterReceiver(this)
            this@DownloadHelper.context.unregisterReceiver(clickReceiver)
        }
    }

    /** DOWNLOAD_NOTIFICATION_CLICKED on a running download: the system's downloads list. */
    @JvmField
    val clickReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            start(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS))
        }
    }

    /** Opens a downloaded file (its local uri or path) in the app that views its type. */
    fun openFile(path: String) {
        val parsed = Uri.parse(path)
        val uri = if (parsed.scheme == "content") parsed
        else FileProvider.getUriForFile(context, context.packageName + ".FileProvider", File(parsed.path ?: path))
        val extension = MimeTypeMap.getFileExtensionFromUrl(path).lowercase()
        val type = context.contentResolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
        start(Intent(Intent.ACTION_VIEW).setDataAndType(uri, type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    private fun start(intent: Intent) {
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            AppLogger.e("DownloadHelper", "no app for $intent")
        }
    }
}
