package app.browser.ui

import com.daldaro.browser.vm.PreLoadProxyCoroutine
import com.daldaro.browser.vm.ProxyViewModel
import com.daldaro.browser.vm.SpeedTestCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The line picker's start: load the traffic and the lines, then measure each line's delay. */
class ProxyLoadEffect(
    private val viewModel: ProxyViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.PreLoadProxyCoroutine(true)
        viewModel.SpeedTestCoroutine()
    }
}
