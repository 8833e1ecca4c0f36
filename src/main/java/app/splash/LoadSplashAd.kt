/*
 * Fetches the ad list and stores the ad of type kp under splash_ad and the ad of type index under
 * index_ad. It then has the SplashViewModel fade out its layout, whether or not the fetch
 * succeeded.
 */
package app.splash

import com.daldaro.browser.base.database.KVDatabase
import com.daldaro.browser.data.HomeAD
import com.daldaro.browser.data.HomeADDataResp
import com.daldaro.browser.data.SecretData
import kotlinx.coroutines.coroutineScope
import network.ApiClient
import serialization.ListSerializer
import util.JsonMapper
import viewmodel.BaseViewModel

private suspend fun loadSplashAD(viewModel: SplashViewModel) {
    try {
        val response = ApiClient.getInstance().post(
            HomeAdLambda(0), SecretData::class.java
        )
        val json = BaseViewModel.decode(response.data)
        val list: List<HomeAD>? =
            json?.let { JsonMapper.instance.fromJson(HomeADDataResp::class.java, it).list }
        // If several ads share a type, the last one overwrites the earlier ones under the same
        // key. Ads of other types are ignored, and a null list stores nothing.
        list?.map {
            if (it.type == "kp") {
                KVDatabase.getInstance().put("splash_ad", ListSerializer.toJson(it))
            }
            if (it.type == "index") {
                KVDatabase.getInstance().put("index_ad", ListSerializer.toJson(it))
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    coroutineScope {
        viewModel.fadeOutLayout()
    }
}

/** Loads the ads into the KV store, then ends the splash's loading layout. */
class LoadSplashAd(private val viewModel: SplashViewModel) {
    suspend fun invoke() = loadSplashAD(viewModel)
}
