/*
 * Requests the home type list, decodes its encrypted payload and caches it in the key-value store
 * as serialized JSON, along with the time of the fetch.
 */
package app.splash

import com.daldaro.browser.data.IndexGroup as IndexBean
import network.ApiClient2
import serialization.ListSerializer
import util.JsonMapper
import viewmodel.BaseViewModel

import com.daldaro.browser.base.database.KVDatabase
import com.daldaro.browser.data.IndexList
import com.daldaro.browser.data.SecretData
import app.feed.actions.HomeTypeRequest
import kotlinx.coroutines.CoroutineScope

class LoadIndexRemoteDataCoroutine(private val currentViewModel: SplashViewModel) {
    /**
     * A failure returns an empty list, never null.
     */
    suspend fun invoke(scope: CoroutineScope): List<IndexBean>? {
        try {
            val directData2 = ApiClient2.instance().request(HomeTypeRequest(2), SecretData::class.java)
            val json2 = BaseViewModel.decodeSecret(directData2.data)
            val directList: List<IndexBean>
            // A null decode still caches an empty list and a fresh timestamp.
            if (json2 == null) {
                directList = emptyList<IndexBean>()
            } else {
                directList = JsonMapper.json.decode(IndexList::class.java, json2).list ?: emptyList<IndexBean>()
            }
            val rawJson = ListSerializer.serialize(directList)
            KVDatabase.instance().put("/app/api/v1/home/typeList", rawJson)

            // 保存请求时间
            KVDatabase.instance().put("/app/api/v1/home/typeList-time", "${System.currentTimeMillis()}")
            return directList

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyList<IndexBean>()
    }
}
