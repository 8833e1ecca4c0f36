/*
 * Loads a gossip detail off the main thread and writes the result into the view model's state
 * flow. Instances can be called as suspend (CoroutineScope) -> Unit; calling one ignores the scope
 * and runs load.
 */
package com.daldaro.browser.ui.gossip.detail

import com.daldaro.browser.data.GossipDetailInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class GossipDetailLoader(
    private val gossipId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val viewModel: GossipDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // The loading flag is raised only while no info is shown, so a reload keeps the current
        // content without a spinner.
        viewModel._state.update { it.copy(loading = it.info == null) }
        val result: GossipDetailInfo? = withContext(Dispatchers.IO) {
            viewModel.fetchGossipDetail(gossipId)
        }
        // A failed fetch keeps what is already shown
        if (result == null) {
            viewModel._state.update { it.copy(loading = false) }
            return
        }
        // A null ad list from the fetch becomes an empty list in the state.
        viewModel._state.update {
            it.copy(
                info = result?.info,
                ads = result?.ads ?: emptyList(),
                adTitle = result?.adTitle,
                loading = false
            )
        }
    }
}
