/*
 * Registers listeners when the navigation graph starts. A fresh ProxyNetworkCallback is stored on
 * the view model, so the destroy action can unregister it, and registered for networks with
 * internet capability. Then the view model's receiver is registered for the proxy log broadcast
 * action.
 */
package app.browser.home

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import app.common.ProxyLogTags
import app.logging.Logger
import app.proxy.ProxyNetworkCallback
import com.daldaro.browser.vm.ProxyViewModel

class BrowserNavGraphStartAction(
    private val logger: Logger,
    private val viewModel: ProxyViewModel,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        logger.log(android.util.Log.DEBUG, "BrowserNavGraph: onStart")
        
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        viewModel.networkCallback = ProxyNetworkCallback(viewModel)
        
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
            
        // The non-null assertion holds because the field was assigned just above.
        connectivityManager.registerNetworkCallback(request, viewModel.networkCallback!!)
        
        try {
            val filter = IntentFilter(ProxyLogTags.receiverAction)
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. Failures are
            // logged through the view model's logger, not the injected one.
            ContextCompat.registerReceiver(
                context,
                viewModel.receiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } catch (e: Exception) {
            viewModel.logger.log(android.util.Log.ERROR, e.toString())
        }
    }
}
