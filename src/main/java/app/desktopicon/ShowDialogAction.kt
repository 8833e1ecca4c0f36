/*
 * Callback that opens a dialog by setting its visibility flag to true.
 */
package app.desktopicon

import androidx.compose.runtime.MutableState

/**
 * 列表项点击回调：显示对话框
 */
class ShowDialogAction(
    val visibleState: MutableState<Boolean>
) : Function0<kotlin.Unit> {
    override fun invoke() {
        visibleState.value = true
    }
}
