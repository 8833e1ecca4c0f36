/*
 * Asks the given server for an encrypted gateway list, turns each entry into an ApiServer row and
 * stores the rows in shuffled order. The insert result, or Unit on any error, goes back to the
 * caller.
 */
package app.splash

import app.ui.screen.RouteConfigLambda
import network.ApiClient2
import util.JsonMapper
import viewmodel.BaseViewModel

import android.net.Uri
import com.daldaro.browser.data.SecretData
import com.daldaro.browser.database.AppDatabase
import com.daldaro.browser.ui.splash.ApiUrlListResp
import app.database.ApiServer
import kotlinx.coroutines.CoroutineScope

class FetchRemoteApiUrlsCoroutine(private val server: ApiServer, private val currentViewModel: SplashViewModel) {
    // 成功时返回写入数据库的网关列表, 出错时返回 Unit
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        try {
            // The base URL is set from this server's scheme and host before the request is made.
            val apiClient2 = ApiClient2.instance(); apiClient2.setBaseUrl("${server.scheme}://${server.host}")
            val response2 = apiClient2.request(RouteConfigLambda(2), SecretData::class.java)
            val json2 = BaseViewModel.decodeSecret(response2.data)
            // A null decoded payload and a missing list both end up as an empty list.
            val rawList = if (json2 == null) emptyList<String>() else JsonMapper.json.decode(ApiUrlListResp::class.java, json2).list ?: emptyList<String>()
            val converted = rawList.map { url ->
                var u = url
                if (!u.startsWith("https://") && !u.startsWith("http://")) {
                    u = "https://$u"
                }
                val uri = Uri.parse(u)
                // If any entry has no authority, the !! throws, the whole batch is dropped and
                // Unit is returned.
                ApiServer(
                    0,
                    uri.authority!!,
                    uri.scheme ?: "https",
                    true
                )
            }.toMutableList()
            converted.shuffle()

            val database = AppDatabase.instance()
            return database.serverDao().insertAll(converted)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Unit
    }
}
