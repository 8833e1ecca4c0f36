package storage

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import imaging.BitmapSaveRunnable
import java.io.File
import java.net.URL
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fetches the image at [url] into [dir]/[md5], saves it to the pictures and calls [onSaved] on the main thread. */
class SaveImageTask(
    private val dir: String,
    private val md5: String,
    private val context: Context,
    private val url: String,
    private val onSaved: (String, Uri) -> Unit,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val file = File(dir, md5)
        file.parentFile?.mkdirs()
        URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return
        val uri = BitmapSaveRunnable.saveToPictures(context, bitmap, "$md5.png") ?: return
        withContext(Dispatchers.Main) { onSaved(file.absolutePath, uri) }
    }
}
