package imagecache

import android.content.Context
import coil.memory.MemoryCache

/** Coil's default memory cache for the image loader. */
class ImageCacheInitializer(private val kind: Int, private val context: Context) : () -> MemoryCache? {
    override fun invoke(): MemoryCache? = MemoryCache.Builder(context).build()
}
