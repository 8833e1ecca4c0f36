/*
 * Callback that hides a dialog by setting its visibility state to false.
 */
package app.desktopicon

import androidx.compose.runtime.MutableState

/**
 * AlertDialog取消回调
 */
class HideDialogAction(
    val visibleState: MutableState<Boolean>
) : Function0<kotlin.Unit> {
    override fun invoke() {
        visibleState.value = false
    }
}
