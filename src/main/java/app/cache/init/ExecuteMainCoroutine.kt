/*
 * Runs one image request through Coil's interceptor pipeline by building a chain over the loader's
 * interceptors and returning what the chain's proceed produces.
 */
package app.cache.init

import android.graphics.Bitmap
import coil.EventListener
import coil.RealImageLoader
import coil.intercept.RealInterceptorChain
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.size.Size
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.executeMain(
    request: ImageRequest,
    imageLoader: RealImageLoader,
    size: Size,
    eventListener: EventListener,
    placeholderBitmap: Bitmap?,
): ImageResult {
    // Index 0 starts the chain at the first interceptor, and the final flag is true only when a
    // placeholder bitmap was supplied.
    val chain = RealInterceptorChain(
        request,
        imageLoader.interceptors,
        0,
        request,
        size,
        eventListener,
        placeholderBitmap != null,
    )
    return chain.proceed(request)
}
