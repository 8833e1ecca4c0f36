/*
 * Network callback that hands connectivity events to the view model's coroutine scope:
 * availability sets the local state to SUCCESS and starts a data load, while loss only marks it
 * FAILED.
 */
package app.splash

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LocalNetworkCallback(
    private val viewModel: SplashViewModel,
    private val context: Context
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        viewModel.viewModelScope.launch {
            viewModel.localNetworkState.value = LocalNetworkState.SUCCESS
            viewModel.loadData(context)
        }
    }

    override fun onLost(network: Network) {
        viewModel.viewModelScope.launch {
            viewModel.localNetworkState.value = LocalNetworkState.FAILED
        }
    }
}
