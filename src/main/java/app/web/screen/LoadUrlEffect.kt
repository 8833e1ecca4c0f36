package app.web.screen

import data.WebRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of [UrlPairHandler]: a visited page goes to the browse history. The handler gets (page url, title)
 * from the page's chrome client and hands them on as (title, url).
 */
class LoadUrlEffect(private val title: String?, private val url: String?, completion: Continuation<*>? = null) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WebRepository().saveWebUrl(url, title)
    }
}
