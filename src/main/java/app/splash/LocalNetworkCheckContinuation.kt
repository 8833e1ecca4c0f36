/*
 * Invoking it only suspends while the view model loads data with the stored context.
 */
package app.splash

import android.content.Context

class LocalNetworkCheckContinuation(
    private val viewModel: SplashViewModel,
    private val context: Context
) {
    // 注册网络监听后直接加载数据
    suspend operator fun invoke() {
        viewModel.loadData(context)
    }
}
