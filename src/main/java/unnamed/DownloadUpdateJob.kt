/*
 * Downloads url with OkHttp into the app's files directory and reports the byte counts and a 0..1
 * progress fraction through shared Compose state holders. On success it sets apkFile to the
 * written file. On any exception it prints the trace and shows a failure toast on the main
 * dispatcher. isDownloading is set to false in every outcome.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

internal class DownloadUpdateJob(
    private val url: String,
    private val context: Context,
    private val totalSize: MutableLongState,
    private val downloadedSize: MutableLongState,
    private val progress: MutableFloatState,
    private val apkFile: MutableState<File?>,
    private val isDownloading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /** As a coroutine block for Java callers (UpdateButtonClick). */
    constructor(
        url: String, context: Context, totalSize: MutableLongState, downloadedSize: MutableLongState,
        progress: MutableFloatState, apkFile: MutableState<File?>, isDownloading: MutableState<Boolean>,
        continuation: Continuation<*>?,
    ) : this(url, context, totalSize, downloadedSize, progress, apkFile, isDownloading)

    override suspend fun invoke(scope: CoroutineScope) {
        val ctx = this.context
        val client = OkHttpClient()
        val request = Request.Builder().url(this.url).build()
        try {
            val httpResponse = client.newCall(request).execute()
            httpResponse.use {
                // A non-2xx response becomes an IOException, so it takes the same catch path as a
                // network failure.
                if (!httpResponse.isSuccessful) throw java.io.IOException("HTTP ${httpResponse.code}")
                val body = httpResponse.body!!
                // contentLength is -1 when the length is unknown. downloadedSize is reset so that
                // a repeated run counts from zero.
                this.totalSize.longValue = body.contentLength()
                this.downloadedSize.longValue = 0L
                // Because the name is fixed, each run overwrites the previous download in the same
                // file.
                val tempFile = File(ctx.filesDir.absolutePath, "app_update.apk")

                val buf = ByteArray(8 * 1024)
                body.byteStream().use { stream ->
                    val os = FileOutputStream(tempFile)
                    SentryFileOutputStream.Factory.create(os, tempFile).use { fileOutput ->
                        while (true) {
                            val len = stream.read(buf)
                            if (len == -1) break
                            fileOutput.write(buf, 0, len)
                            // Each read returns at most 8 KiB, so the count and the progress
                            // update once per chunk.
                            this.downloadedSize.longValue += len

                            val downloaded = this.downloadedSize.longValue.toFloat()
                            val total = this.totalSize.longValue
                            val percentage = downloaded / total
                            // The division runs first, but its result is stored only when total is
                            // positive, so an unknown length leaves progress unchanged. For
                            // example, 4096 of 16384 bytes stores 0.25.
                            if (total > 0) this.progress.floatValue = percentage
                        }
                    }
                }
                // apkFile is assigned only after the copy loop ends and both streams close without
                // error.
                this.apkFile.value = tempFile
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main, ShowDownloadFailedToast(ctx))
        } finally {
            this.isDownloading.value = false
        }
    }
}
