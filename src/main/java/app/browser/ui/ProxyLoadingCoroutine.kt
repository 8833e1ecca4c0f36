/*
 * Marks the view model as loading when called, and does nothing more.
 */
package app.browser.ui

import com.daldaro.browser.vm.ProxyViewModel

class ProxyLoadingCoroutine(private val viewModel: ProxyViewModel) {
    suspend operator fun invoke() {

        viewModel.setLoading(true)

    }
}
