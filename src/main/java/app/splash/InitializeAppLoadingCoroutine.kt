/*
 * Waits for LoadSplashAd to finish in its own scope, then sets the loading state back to Idle.
 */
package app.splash

import com.daldaro.browser.components.LoadingState
import kotlinx.coroutines.coroutineScope

class InitializeAppLoadingCoroutine(private val currentViewModel: SplashViewModel) {
    suspend fun invoke() {
        coroutineScope {
            LoadSplashAd(currentViewModel).invoke()
        }
        currentViewModel.loadingState.value = LoadingState.Idle
    }
}
