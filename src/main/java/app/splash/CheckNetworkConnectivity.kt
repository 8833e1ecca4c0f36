/*
 * Probes one API server by requesting its config status endpoint. A request that returns without
 * throwing counts as reachable; any exception marks the server non-default in the database and
 * yields false.
 */
package app.splash

import app.database.ApiServer
import com.daldaro.browser.database.AppDatabase
import kotlin.text.endsWith

// 辅助类：封装网络检测逻辑
class CheckNetworkConnectivity(
    private val server: ApiServer,
    private val viewModel: SplashViewModel
) {
    suspend operator fun invoke(): Boolean {
        try {
            val baseUrl = "${server.scheme}://${server.host}"
            val request_url =
                baseUrl + (if (!baseUrl.endsWith("/")) "/" else "") + "app/api/v1/config/status"
            viewModel.apiClient.request(request_url, emptyMap())
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 检测失败时更新数据库中该服务器的记录
        val s = server.copy(isDefault = false);
        // Double-checked lazy creation of the shared database instance under a class lock.
        val db = AppDatabase.instance ?: synchronized(AppDatabase::class.java) {
            AppDatabase.instance ?: AppDatabase.build()
                .also { AppDatabase.instance = it }
        }
        db.apiServerDao().upsert(s)
        return false
    }
}
