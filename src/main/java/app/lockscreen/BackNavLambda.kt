/*
 * Shows the shared back-arrow icon from SettingsComposableSingletons in an icon button that runs
 * the given click callback.
 */
package app.lockscreen

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

class BackNavLambda(val onClick: () -> Unit) {

    @Composable
    operator fun invoke() {
        val content = SettingsComposableSingletons.backLambda
        IconButton(onClick = onClick, content = content)
    }
}
