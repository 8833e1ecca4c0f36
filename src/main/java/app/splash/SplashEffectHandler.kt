package app.splash

import android.content.Context
import android.net.ConnectivityManager

/** Watches the network for the splash; with a network, starts the loading. */
suspend fun SplashEffectHandler(viewModel: SplashViewModel, context: Context) {
    val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
    val callback = LocalNetworkCallback(viewModel, context)
    connectivityManager.registerDefaultNetworkCallback(callback)
    viewModel.releaseNetworkCallback = { connectivityManager.unregisterNetworkCallback(callback) }
    if (connectivityManager.activeNetworkInfo?.isConnected != true) {
        viewModel.localNetworkState.value = LocalNetworkState.FAILED
        return
    }
    LocalNetworkCheckContinuation(viewModel, context)()
}
