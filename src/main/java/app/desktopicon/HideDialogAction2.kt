/*
 * Callback that closes a dialog by clearing its visibility flag.
 */
package app.desktopicon

import androidx.compose.runtime.MutableState

class HideDialogAction2(
    val visibleState: MutableState<Boolean>
) : Function0<kotlin.Unit> {
    override fun invoke() {
        visibleState.value = false
    }
}
