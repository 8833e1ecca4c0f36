/*
 * Coil mapper that turns a local absolute-path Uri with no scheme or a file scheme into a File,
 * and returns null for any other Uri.
 */
package app.uri.resolve

import android.content.ContentResolver
import android.net.Uri
import coil.map.Mapper
import coil.request.Options
import util.isNetworkUri
import java.io.File

class FileUriMapper : Mapper<Uri, File> {
    override fun map(model: Uri, requestContext: Options): File? {
        val uri = model.takeIf { !it.isNetworkUri }
            ?.takeIf { it.scheme == null || it.scheme == ContentResolver.SCHEME_FILE }
            ?.takeIf {
                val path = it.path.orEmpty()
                // Only absolute paths pass, so "/sdcard/a.png" maps to a File while "a.png" gives
                // null.
                path.isNotEmpty() && path[0] == '/'
                        && it.pathSegments.firstOrNull() != null
            }
            ?: return null

        return if (uri.scheme == ContentResolver.SCHEME_FILE) {
            uri.path?.let(::File)
        } else {
            File(uri.toString())
        }
    }
}
