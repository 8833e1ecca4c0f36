package com.daldaro.browser.ui.gossip.list

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.gossip.list.GossipClickTask
import app.ui.gossip.GossipActionHandler
import app.ui.gossip.WeradRequestBuilder
import com.daldaro.browser.data.GossipData
import com.daldaro.browser.data.GossipDataList
import com.daldaro.browser.data.SecretData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.ApiClient2
import util.JsonMapper

/** One gossip type's list: pages of /app/api/v1/ujn/werad, and the impression and click reports of its items. */
class GossipListViewModel : BaseViewModel() {

    data class GossipListUiState(
        val list: List<GossipData> = emptyList(),
        val gossipsLoading: Boolean = false,
        val gossipsEnd: Boolean = false
    )

    private val _state = MutableStateFlow(GossipListUiState())
    val state: StateFlow<GossipListUiState> = _state.asStateFlow()

    /** Ids whose impression was reported already: each item is reported once. */
    private val shown = HashSet<Int>()

    /**
     * Loads the page after the first [offset] items of type [name] (pages are 1-based; after a short
     * last page that is the next, empty one, which marks the end); 0 starts afresh.
     */
    fun fetch(offset: Int, name: String) {
        if (_state.value.gossipsLoading) return
        _state.update { it.copy(gossipsLoading = true) }
        viewModelScope.launch {
            val page = try {
                val response = ApiClient2.getInstance()
                    .request(WeradRequestBuilder(name, (offset + PAGE_SIZE - 1) / PAGE_SIZE + 1, PAGE_SIZE), SecretData::class.java)
                response.data?.let { JsonMapper.fromJson(GossipDataList::class.java, decode(it)).list }.orEmpty()
            } catch (e: Exception) {
                e.printStackTrace()
                _state.update { it.copy(gossipsLoading = false) }
                return@launch
            }
            _state.update {
                val before = if (offset == 0) emptyList() else it.list
                it.copy(list = before + page, gossipsLoading = false, gossipsEnd = page.isEmpty())
            }
        }
    }

    /** Reports that cover item [data] was seen (GossipActionHandler kind 0), the first time only. */
    fun reportShow(data: GossipData) {
        if (shown.add(data.id)) GossipActionHandler(this, 0, data).invoke(true)
    }

    /** Reports a click on [data]. */
    fun reportClick(data: GossipData) {
        viewModelScope.launch(block = GossipClickTask(data.id.toString(), 1, data.url ?: "", null))
    }

    companion object {
        const val PAGE_SIZE = 15
    }
}
