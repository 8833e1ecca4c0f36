/*
 * Undoes the start action's registrations: the stored network callback is unregistered if one is
 * present, then the view model's broadcast receiver is unregistered.
 */
package app.browser.home

import android.content.Context
import android.net.ConnectivityManager
import app.logging.Logger
import com.daldaro.browser.vm.ProxyViewModel

class BrowserNavGraphDestroyAction(
    private val logger: Logger,
    private val viewModel: ProxyViewModel,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        logger.log(android.util.Log.DEBUG, "BrowserNavGraph: onDestroy")
        
        val callback = viewModel.networkCallback
        // The callback is null if start never ran, so unregistering it is skipped.
        if (callback != null) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.unregisterNetworkCallback(callback)
        }
        
        // Unregistering a receiver that is not registered throws, so the error is logged and
        // teardown still finishes.
        try {
            context.unregisterReceiver(viewModel.receiver)
        } catch (e: Exception) {
            viewModel.logger.log(android.util.Log.ERROR, e.toString())
        }
    }
}
