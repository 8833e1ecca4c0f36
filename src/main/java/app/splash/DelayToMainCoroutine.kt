/*
 * Counts the view model's counter down by one each second until it reaches zero, and returns at
 * once if it already starts at zero.
 */
package app.splash

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class DelayToMainCoroutine(private val currentViewModel: SplashViewModel) {

    suspend operator fun invoke() {
        // 如果有倒计数, 就不返回
        if (currentViewModel.counter.value == 0) return

        while (true) {
            // 倒计数
            delay(1000)
            currentViewModel.counter.update { it - 1 }
            if (currentViewModel.counter.value == 0) break
        }

    }
}
