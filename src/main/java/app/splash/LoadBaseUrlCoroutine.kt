/*
 * Picks a gateway: first a reachable one from the database, otherwise whatever
 * CheckBaseUrlsAvailable returns, which can also be null.
 */
package app.splash

import app.database.ApiServer
import kotlinx.coroutines.coroutineScope

class LoadBaseUrlCoroutine(private val currentViewModel: SplashViewModel) {

    suspend operator fun invoke(): ApiServer? {
        // 获取数据库中可用的网关
        val server = coroutineScope {
            FetchAvailableServerCoroutine(currentViewModel)()
        }
        if (server != null) {
            return server
        }

        return coroutineScope {
            CheckBaseUrlsAvailable(currentViewModel)()
        }
    }
}
