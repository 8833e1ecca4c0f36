/*
 * Continues splash startup by awaiting the view model's loadHomeData.
 */
package app.splash

class LoadHomeDataContinuation(private val currentViewModel: SplashViewModel) {
    suspend fun invokeSuspend() {
        currentViewModel.loadHomeData()
    }
}
