/*
 * Returns the first stored gateway, in database order, that CheckNetworkConnectivity reports as
 * reachable; it returns null if the table is empty or no server passes.
 */
package app.splash

import app.database.ApiServer
import com.daldaro.browser.database.AppDatabase
import kotlinx.coroutines.coroutineScope

class FetchAvailableServerCoroutine(private val currentViewModel: SplashViewModel) {

    suspend operator fun invoke(): ApiServer? {
        // 可用网关列表
        val database = AppDatabase.instance()
        val servers = database.serverDao().getAll()
        if (servers.isEmpty()) {
            return null
        }

        // 遍历网关
        for (server in servers) {
            // 可以访问
            if (coroutineScope { CheckNetworkConnectivity(server, currentViewModel)() }) {
                // 返回
                return server
            }
        }
        return null
    }
}
