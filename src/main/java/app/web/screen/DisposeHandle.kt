/*
 * Disposal result for an inset-hiding effect; leaving composition calls show on the same
 * controller.
 */
package app.web.screen

import window.insets.WindowInsetsControllerCompat
import androidx.compose.runtime.DisposableEffectResult

class DisposeHandle(val insetsController: WindowInsetsControllerCompat) : DisposableEffectResult {
    override fun dispose() {
        insetsController.impl.show(7)
    }
}
