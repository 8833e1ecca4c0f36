package com.daldaro.browser.vm

import com.daldaro.browser.dto.ProfileItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** [EnableProxyCoroutine] as the coroutine block Java launches (`new EnableProxyCoroutine(vm, profile, null)`). */
class EnableProxyCoroutine(
    private val viewModel: ProxyViewModel,
    private val item: ProfileItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.EnableProxyCoroutine(item)
    }
}
