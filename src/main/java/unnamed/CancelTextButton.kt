/*
 * A stateless composable object that draws one fixed cancel label.
 */
package unnamed

import androidx.compose.runtime.Composable

object CancelTextButton {
    @Composable
    operator fun invoke() {
            androidx.compose.material3.Text("取消")
    }
}
