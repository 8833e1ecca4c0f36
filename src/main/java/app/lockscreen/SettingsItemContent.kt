/*
 * Shows a settings item inside 16dp padding. It has a large title in the primary color, an
 * optional subtitle, and a row aligned to the end with a dismiss button and a highlighted confirm
 * button. The hint string labels the dismiss button and detail labels the confirm button; each is
 * drawn through its own text-lambda wrapper, which receives the button's RowScope. The onDismiss
 * and onConfirm callbacks are passed to the buttons unchanged.
 */
package app.lockscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SettingsItemContent(
    val title: String,
    val subtitle: String?,
    val onDismiss: () -> Unit,
    val onConfirm: () -> Unit,
    val hint: String,
    val detail: String
) {

    @Composable
    operator fun invoke() {
        // ROOT Column
        Column(modifier = Modifier.padding(16.dp)) {
            // Text: title
            Text(
                title,
                style = MaterialTheme.typography.titleLarge.copy(color = MaterialTheme.colorScheme.primary)
            )

            // Spacer + subtitle
            if (!subtitle.isNullOrEmpty()) {
                // The subtitle and its spacer appear only when the subtitle is neither null nor
                // empty. Otherwise the title is followed directly by the 12dp gap before the
                // buttons.
                Spacer(Modifier.height(12.dp))
                Text(subtitle)
            }

            Spacer(Modifier.height(12.dp))

            // BODY Row
            Row(modifier = Modifier.align(Alignment.End)) {
                // Dismiss Button with ButtonText lambda
                TextButton(onClick = onDismiss) {
                    // A new wrapper is built with hint and invoked at once, with this button's
                    // RowScope as its argument.
                    ButtonTextLambda(hint)(this)
                }

                // Confirm Button with LabelText lambda
                val defaultColors = ButtonDefaults.textButtonColors().copy(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    contentColor = MaterialTheme.colorScheme.primary
                )
                // This uses the same color override as the guide panel's try button, so the
                // confirm action is tinted and dismiss is not.
                TextButton(onClick = onConfirm, colors = defaultColors) {
                    LabelTextLambda(detail)(this)
                }
            }
        }
    }
}
