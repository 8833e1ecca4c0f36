package com.daldaro.browser.ui.gossip

import androidx.compose.runtime.Stable
import com.daldaro.browser.data.GossipType
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class GossipViewModel : BaseViewModel() {

    @Stable
    data class GossipUiState(
        val types: List<GossipType> = emptyList(),
        val isLoading: Boolean = false
    )

    val uiState = MutableStateFlow(GossipUiState())
    val state = uiState.asStateFlow()

}
