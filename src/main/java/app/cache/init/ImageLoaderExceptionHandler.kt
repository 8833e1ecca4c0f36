/*
 * Provides an exception handler for the image loader's coroutines; it registers under the
 * CoroutineExceptionHandler key, so uncaught exceptions in a context that holds it reach
 * handleException.
 */
package app.cache.init

import coil.RealImageLoader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

private class ImageLoaderExceptionHandler(
    private val imageLoader: RealImageLoader,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    // Exceptions are swallowed; nothing is reported.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        imageLoader.javaClass
    }
}
