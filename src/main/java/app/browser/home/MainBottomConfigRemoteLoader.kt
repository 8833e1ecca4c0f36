/*
 * Fetches the home bottom bar config from the server, decrypts and parses it, then caches the
 * serialized list and a millisecond timestamp under the two keys the cache loader reads. Failures
 * return an empty list rather than null.
 */
package app.browser.home

import app.api.ApiRequest
import app.base.BaseViewModel
import app.common.JsonMapper
import app.network.ApiClient2
import app.util.ListSerializer
import com.daldaro.browser.base.database.KVDatabase
import com.daldaro.browser.data.HomeBottom
import com.daldaro.browser.data.HomeBottomListResp
import com.daldaro.browser.data.SecretData

class MainBottomConfigRemoteLoader {
    suspend operator fun invoke(): List<HomeBottom>? {
        val path = "/app/api/v1/home/bottom"
        try {
            val client = ApiClient2.instance ?: synchronized(ApiClient2::class.java) {
                ApiClient2.instance ?: ApiClient2().also { ApiClient2.instance = it }
            }
            val response = client.request(ApiRequest(3), SecretData::class.java)
            // A null decrypt result returns an empty list and skips caching, so any earlier cached
            // entry is left as it was.
            val decoded = BaseViewModel.decrypt(response.data) ?: return emptyList()

            val list = JsonMapper.gson.fromJson(HomeBottomListResp::class.java, decoded).list ?: emptyList()

            val json = ListSerializer.serialize(list)

            val db = KVDatabase.instance ?: synchronized(KVDatabase::class.java) {
                KVDatabase.instance ?: KVDatabase.create().also { KVDatabase.instance = it }
            }
            db.put(path, json)
            // The "-time" key is written after the data and records when this list was stored; the
            // cache loader treats the list as fresh for ten seconds.
            db.put(path + "-time", System.currentTimeMillis().toString())

            return list
        } catch (e: Exception) {
            e.printStackTrace()
            return emptyList()
        }
    }
}
