package app.download.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

/** Runs on IO after a page's download was handed to DownloadManager. */
class ModalSheet(
    private val downloadId: Long,
    private val fileName: String,
    private val url: String,
    private val viewModel: DownloadViewModel,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppLogger.log("下载开始: $downloadId $fileName $url")
    }
}
