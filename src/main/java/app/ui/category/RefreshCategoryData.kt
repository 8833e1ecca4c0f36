package app.ui.category

import app.base.BaseViewModel
import app.feed.actions.HomeTypeRequest
import com.daldaro.browser.base.database.KVDatabase
import com.daldaro.browser.data.IndexGroup
import com.daldaro.browser.data.IndexList
import com.daldaro.browser.data.SecretData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import network.ApiClient2
import serialization.ListSerializer

/**
 * Loads link group [position] (a group id; the first group when null) into the category view model:
 * the home groups from the KV cache while it is younger than 10 s, else from `/app/api/v1/home/typeList` (then cached).
 */
class RefreshCategoryData(
    private val viewModel: CategoryViewModel,
    private val position: Int?,
) : suspend (CoroutineScope) -> Unit {
    /** As a coroutine block for Java callers (GroupLoader). */
    constructor(viewModel: CategoryViewModel, position: Int?, continuation: Continuation<*>?) : this(viewModel, position)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.categoryState.update { it.copy(loading = true) }
        val groups = withContext(Dispatchers.IO) { cachedGroups() ?: remoteGroups() }
        val group = groups.firstOrNull { position == null || it.id == position }
        viewModel.categoryState.update { CategoryViewModel.CategoryUiState(loading = false, group = group) }
    }

    private fun cachedGroups(): List<IndexGroup>? {
        val kv = KVDatabase.instance()
        val json = kv.getString(PATH)
        val time = kv.getString("$PATH-time").toLongOrNull() ?: return null
        if (json.isEmpty() || System.currentTimeMillis() - time >= 10_000L) return null
        return Gson().fromJson(json, object : TypeToken<List<IndexGroup>>() {}.type)
    }

    private suspend fun remoteGroups(): List<IndexGroup> = try {
        val response = ApiClient2.instance().request(HomeTypeRequest(2), SecretData::class.java)
        val json = BaseViewModel.decrypt(response.data)
        val list = json?.let { Gson().fromJson(it, IndexList::class.java).list } ?: emptyList()
        KVDatabase.instance().put(PATH, ListSerializer.serialize(list))
        KVDatabase.instance().put("$PATH-time", System.currentTimeMillis().toString())
        list
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }

    private companion object {
        const val PATH = "/app/api/v1/home/typeList"
    }
}
