/*
 * Shows the stored string as a Text, used as a button's RowScope content slot.
 */
package app.lockscreen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ButtonTextLambda(val text: String) {

    @Composable
    operator fun invoke(buttonScope: RowScope) {
        Text(text)
    }
}
