/*
 * Switches the bottom sheet between partial and full expansion. It decides from the separate
 * sheetValue state rather than from the sheet itself, so the caller must keep that state in step
 * with the sheet.
 */
package app.web.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState

/**
 * Toggles the bottom sheet between partially and fully expanded.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetStateEffect(
    private val sheetState: SheetState,
    private val sheetValue: MutableState<SheetValue>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (this.sheetValue.value == SheetValue.PartiallyExpanded) {
          this.sheetState.expand() 
        } else {
          // Any other value, whether Expanded or Hidden, leads to a partial expansion.
          this.sheetState.partialExpand() 
        } 
    }

}
