/*
 * Holds the gossip types as a state flow and loads them from the API on request. A caller starts a
 * coroutine with launchIO and calls enqueueAction inside it, which sends each effect to its
 * handler. loadTypes sets the loading flag, requests the types path, and decodes the response's
 * data field into a type list. It then publishes that list and clears the flag.
 */
package com.daldaro.browser.ui.gossip

import androidx.compose.runtime.Stable
import com.daldaro.browser.data.GossipType
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.viewModelScope
import com.daldaro.browser.data.GossipTypeList
import com.daldaro.browser.data.SecretData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.ApiClient2
import util.JsonMapper

class GossipViewModel : BaseViewModel() {

    @Stable
    data class GossipUiState(
        val types: List<GossipType> = emptyList(),
        val isLoading: Boolean = false
    )

    /**
     * The screen collects state, the read-only view of this flow.
     */
    val uiState = MutableStateFlow(GossipUiState())
    val state = uiState.asStateFlow()


    /** Runs [block] in the view model's scope on the IO dispatcher. */
    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(Dispatchers.IO, block = block)

    /** Carries out [effect]. */
    suspend fun enqueueAction(effect: GossipEffect) {
        when (effect) {
            GossipEffect.LoadTypes -> loadTypes()
        }
    }

    /** Loads the gossip types (/app/api/v1/ujn/types); on failure the list stays as it was. */
    private suspend fun loadTypes() {
        uiState.update { it.copy(isLoading = true) }
        val types = try {
            val response = ApiClient2.getInstance().request({ request: http.RequestBuilder ->
                request.path = "/app/api/v1/ujn/types"
            }, SecretData::class.java)
            // A missing data field yields null just as a failure does; otherwise the payload goes
            // through decode before being mapped from JSON.
            response.data?.let { JsonMapper.fromJson(GossipTypeList::class.java, decode(it)).list }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // A null result keeps the previous types, so a failed reload does not empty the tabs, and
        // isLoading is cleared on both paths.
        uiState.update { it.copy(types = types ?: it.types, isLoading = false) }
    }
}
