/*
 * start launches a GossipDetailLoader block in the view model's scope, which cancels it when the
 * view model is cleared; each call launches it again.
 */
package app.feed.actions

import androidx.lifecycle.viewModelScope
import com.daldaro.browser.ui.gossip.detail.GossipDetailLoader
import com.daldaro.browser.ui.gossip.detail.GossipDetailViewModel
import kotlinx.coroutines.launch

class GossipScreenLaunchEffect(
    private val gossipId: Int,
    private val vm: GossipDetailViewModel
) {
    fun start() {
        vm.viewModelScope.launch(block = GossipDetailLoader(gossipId, null, vm))
    }
}
