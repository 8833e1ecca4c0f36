package com.daldaro.browser.ui.gossip.detail

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.feed.actions.loadGossipDetail
import app.feed.actions.reportAdEvent
import com.daldaro.browser.data.GossipADInfo
import com.daldaro.browser.data.GossipDetailData
import com.daldaro.browser.data.GossipDetailInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The gossip detail: loads one item with its ads, and reports the ads seen and clicked. */
class GossipDetailViewModel : BaseViewModel() {

    data class GossipDetailUiState(
        val info: GossipDetailData? = null,
        val ads: List<GossipADInfo>? = null,
        val adTitle: String? = null,
        val loading: Boolean = false
    )

    val _state = MutableStateFlow(GossipDetailUiState())
    val state: StateFlow<GossipDetailUiState> = _state.asStateFlow()

    /** Fetches item [id]; null when the request or its answer fails. */
    suspend fun fetchGossipDetail(id: Int): GossipDetailInfo? = loadGossipDetail(id, this)

    /** The JSON text of a [com.daldaro.browser.data.SecretData] `data`. */
    fun decrypt(data: String): String? = decodeSecret(data)

    /** Reports each of [ads] as seen (type 2). */
    fun reportAdsShow(ads: List<GossipADInfo>?) {
        ads?.forEach { ad -> viewModelScope.launch { reportAdEvent(ad.id.toString(), 2, ad.url) } }
    }

    /** Reports a click on [ad] (type 1). */
    fun reportAdClick(ad: GossipADInfo) {
        viewModelScope.launch { reportAdEvent(ad.id.toString(), 1, ad.url) }
    }
}
