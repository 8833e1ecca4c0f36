package app.web.screen

import window.insets.WindowInsetsControllerCompat as z0_2
import androidx.compose.runtime.DisposableEffectResult

class DisposeHandle(val insetsController: z0_2) : DisposableEffectResult {
    override fun dispose() {
        insetsController.impl.show(7)
    }
}
