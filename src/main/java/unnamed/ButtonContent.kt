/*
 * Wraps CancelTextButton in a Material TextButton and passes the StartupTask as its click handler.
 */
package unnamed

import app.home.flow.StartupTask
import androidx.compose.runtime.Composable

class ButtonContent(
    private val config: StartupTask
) {
    @Composable
    operator fun invoke() {
            androidx.compose.material3.TextButton(
                config
            ) { CancelTextButton() }
    }
}
