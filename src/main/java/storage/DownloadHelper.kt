package storage

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import logging.AppLogger

/** DownloadManager for a page's downloads, and the receivers of its broadcasts. (Issue 7 owns opening files.) */
class DownloadHelper(context: Context) {
    @JvmField
    val downloadManager: DownloadManager? = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?

    @JvmField
    var downloadId: Long? = null

    @JvmField
    val completeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            AppLogger.log("下载完成: " + intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1))
        }
    }

    @JvmField
    val clickReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            AppLogger.log("点击下载通知")
        }
    }
}
