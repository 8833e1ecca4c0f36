/*
 * Wraps GuideRowContent in a Material Surface, passing onBack and onNext unchanged, so the guide
 * gets the surface's background and content colors.
 */
package app.lockscreen

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

class SettingsContent(
    val onBack: () -> Unit,
    val onNext: () -> Unit
) {

    @Composable
    operator fun invoke() {
        Surface {
            GuideRowContent(onBack, onNext)()
        }
    }
}
