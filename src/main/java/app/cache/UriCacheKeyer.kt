/*
 * Builds Coil cache keys for Uri data. An android.resource URI gets the current night-mode bits
 * appended, so its light and dark renderings are cached separately. Any other URI is keyed by its
 * string alone.
 */
package app.cache

import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

class UriCacheKeyer : Keyer<Uri> {
    override fun key(data: Uri, options: Options): String {
        val uri = data
        return if (uri.scheme == "android.resource") {
            // 包含当前夜间模式状态，确保暗色/亮色模式有独立的缓存条目。
            uri.toString() + "-" + (options.context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK)
        } else {
            uri.toString()
        }
    }
}
