package app.proxy

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.viewModelScope
import com.daldaro.browser.vm.JsonMapper
import com.daldaro.browser.vm.ProxyViewModel
import com.daldaro.browser.vm.SyncNetworkCostCoroutine
import kotlinx.coroutines.launch

/** Watches the device's internet networks: when one comes (back) while the proxy runs, its traffic is synced. */
class ProxyNetworkCallback(private val viewModel: ProxyViewModel) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        viewModel.logger.log(android.util.Log.DEBUG, "network available: $network")
        if (JsonMapper.isProxyRunning) {
            viewModel.viewModelScope.launch { viewModel.SyncNetworkCostCoroutine() }
        }
    }

    override fun onLost(network: Network) {
        viewModel.logger.log(android.util.Log.DEBUG, "network lost: $network")
    }
}
