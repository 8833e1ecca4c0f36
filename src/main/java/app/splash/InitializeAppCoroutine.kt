/*
 * Suspends while the view model's loadHomeData runs, then returns.
 */
package app.splash

class InitializeAppCoroutine(private val currentViewModel: SplashViewModel) {
    suspend fun invoke() {
        currentViewModel.loadHomeData()
    }
}
