/*
 * Fetches the home bottom-tab list from the server, decodes it and caches it in the KV store with
 * a fetch timestamp, then returns the list through LoadMainBottomConfig's invoke operator.
 */
package app.splash

import com.daldaro.browser.base.database.KVDatabase
import com.daldaro.browser.data.HomeBottomListResp
import com.daldaro.browser.data.SecretData
import network.ApiClient
import app.home.flow.ConfigLambda
import serialization.ListSerializer
import util.JsonMapper
import viewmodel.BaseViewModel

private suspend fun loadMainBottomConfigRemote(): List<Any?> {
    return try {
        // The path is the KV key for the list, and with a "-time" suffix it is the key for the
        // fetch timestamp.
        val path = "/app/api/v1/home/bottom"
        val response = ApiClient.getInstance().post(
            ConfigLambda(1), SecretData::class.java
        )
        val json = BaseViewModel.decode(response.data)
        val list: List<Any?> =
            json?.let { JsonMapper.instance.fromJson(HomeBottomListResp::class.java, it).list } ?: emptyList()
        KVDatabase.getInstance().put(
            path, ListSerializer.toJson(list)
        )
        KVDatabase.getInstance().put(
            "$path-time", System.currentTimeMillis().toString()
        )
        list
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }
}

/** Loads the server's bottom tabs into the KV store. */
class LoadMainBottomConfig {
    suspend operator fun invoke(): List<Any?> = loadMainBottomConfigRemote()
}
