/*
 * Walks the configured base URLs in order, probes each host with CheckNetworkConnectivity, and
 * returns the first reachable one after saving it as the default server. Entries without an
 * authority are skipped, each failed probe records its server as non-default, and null means no
 * URL answered.
 */
package app.splash

import android.net.Uri
import app.config.AppUrlConfig
import app.database.ApiServer
import com.daldaro.browser.database.AppDatabase
import kotlinx.coroutines.coroutineScope

// 辅助类：批量检查 Base URL 可用性
class CheckBaseUrlsAvailable(
    private val viewModel: SplashViewModel
) {
    suspend operator fun invoke(): ApiServer? {
        AppUrlConfig.baseUrls.map { Uri.parse(it) }.forEach { uri ->
            uri.authority?.let { host ->
                // URL 没有 scheme 时默认使用 https
                val scheme = uri.scheme ?: "https"
                val baseUrl = ApiServer(id = 0L, host = host, scheme = scheme, isDefault = true)
                if (coroutineScope { CheckNetworkConnectivity(baseUrl, viewModel)() }) {
                    // Creates the shared database instance lazily under a class lock, as the probe
                    // also does.
                    val db = AppDatabase.instance ?: synchronized(AppDatabase::class.java) {
                        AppDatabase.instance ?: AppDatabase.build().also {
                            AppDatabase.instance = it
                        }
                    }
                    db.apiServerDao().upsert(baseUrl)
                    return baseUrl
                }
            }
        }
        return null
    }
}
