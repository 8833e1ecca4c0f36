/*
 * Refreshes the home index list. It fetches the list through ApiClient2, decrypts and parses it,
 * and caches the serialized list with a timestamp in the key-value store. It then posts the result
 * into the view model's home UI state on the main thread. A failed or empty fetch keeps the
 * previous list in the state.
 */
package app.browser.home

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.common.JsonMapper
import app.network.ApiClient2
import app.util.ListSerializer
import app.web.screen.NavigationRouteBuilder
import com.daldaro.browser.base.database.KVDatabase
import com.daldaro.browser.data.IndexGroup
import com.daldaro.browser.data.IndexList
import com.daldaro.browser.data.SecretData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RefreshIndexDataAction(
    private val viewModel: BrowserViewModel
) : suspend (CoroutineScope) -> Unit {
    /** As a coroutine block for Java callers (`launch(scope, IO, DEFAULT, new RefreshIndexDataAction(vm, null))`). */
    constructor(viewModel: BrowserViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val list = coroutineScope {
            try {
                val client = ApiClient2.instance ?: synchronized(ApiClient2::class.java) {
                    ApiClient2.instance ?: ApiClient2().also { ApiClient2.instance = it }
                }
                val response = client.request(NavigationRouteBuilder(2), SecretData::class.java)
                // A missing payload or a failed decryption ends the block with null, which the
                // update below turns into keeping the current list.
                val info = response.data ?: return@coroutineScope null
                val decoded = BaseViewModel.decrypt(info) ?: return@coroutineScope null
                val list = JsonMapper.gson.fromJson(IndexList::class.java, decoded).list

                // Save to DB
                val json = ListSerializer.serialize(list)
                val db = KVDatabase.instance ?: synchronized(KVDatabase::class.java) {
                    KVDatabase.instance ?: KVDatabase.create().also { KVDatabase.instance = it }
                }

                db.put("/app/api/v1/home/typeList", json)
                db.put("/app/api/v1/home/typeList-time", System.currentTimeMillis().toString())

                list
            } catch (e: Exception) {
                // Any exception is also swallowed here, which yields null and skips the cache
                // write.
                null
            }
        }

        // Update State
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.homeUiStateFlow.update {
                it.copy(false, list ?: it.list)
            }
        }
    }
}
