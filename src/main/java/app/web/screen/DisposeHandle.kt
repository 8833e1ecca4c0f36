package app.web.screen

import C1.z0_2
import androidx.compose.runtime.DisposableEffectResult

class DisposeHandle(val insetsController: z0_2) : DisposableEffectResult {
    override fun dispose() {
        insetsController.a.e(7)
    }
}
