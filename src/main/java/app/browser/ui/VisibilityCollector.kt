/*
 * Suspend lambda that copies a precomputed visibility flag from the triple into shared Compose
 * state, writing only when the offset is specified and the flag is true.
 */
package app.browser.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

class VisibilityCollector(
    private val fractionCalculator: Triple<Offset, Boolean, Float>,
    private val visibleState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only publish visibility once a position is known
        if (fractionCalculator.first != Offset.Unspecified) {
            val isViewable = fractionCalculator.second
            // Only true is ever written here, so this code never flips the state back to false
            // once it is visible.
            if (isViewable) {
                visibleState.value = isViewable
            }
        }
    }
}
