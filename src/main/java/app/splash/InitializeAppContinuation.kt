/*
 * Continues splash startup by awaiting the view model's initializeApp.
 */
package app.splash

class InitializeAppContinuation(private val currentViewModel: SplashViewModel) {
    suspend fun invokeSuspend() {
        currentViewModel.initializeApp()
    }
}
