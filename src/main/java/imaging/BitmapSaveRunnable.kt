package imaging

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

/** Saves [bitmap] to the pictures (MediaStore), then calls [onSaved] (name, uri) on the main thread. */
class BitmapSaveRunnable(
    private val context: Context,
    private val bitmap: Bitmap,
    private val onSaved: (String, Uri) -> Unit,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val name = "IMG_" + System.currentTimeMillis() + ".png"
        val uri = saveToPictures(context, bitmap, name) ?: return
        Handler(Looper.getMainLooper()).post { onSaved(name, uri) }
    }

    companion object {
        /** Writes [bitmap] as a PNG named [name] into Pictures; null when the media store refuses it. */
        @JvmStatic
        fun saveToPictures(context: Context, bitmap: Bitmap, name: String): Uri? {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
            resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return uri
        }
    }
}
