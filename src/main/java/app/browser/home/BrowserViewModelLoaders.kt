package app.browser.home

import com.daldaro.browser.base.database.KVDatabase
import com.daldaro.browser.data.HomeBottom
import com.daldaro.browser.data.IndexGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The server's bottom tabs from the KV cache while it is younger than 10 s, else null. */
suspend fun loadMainBottomCache(): List<HomeBottom>? = MainBottomConfigCacheLoader().invoke()

/** The server's bottom tabs, fetched and cached (empty on failure). */
suspend fun loadMainBottomRemote(viewModel: BrowserViewModel): List<HomeBottom> =
    MainBottomConfigRemoteLoader().invoke() ?: emptyList()

/** The home link groups, fetched and cached by RefreshIndexDataAction, read back from the cache (empty on failure). */
suspend fun loadIndexRemote(viewModel: BrowserViewModel): List<IndexGroup> {
    RefreshIndexDataAction(viewModel).invoke()
    val json = KVDatabase.instance().getString("/app/api/v1/home/typeList")
    if (json.isEmpty()) return emptyList()
    return Gson().fromJson(json, object : TypeToken<List<IndexGroup>>() {}.type)
}
