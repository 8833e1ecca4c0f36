package dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.browser.ui.PromptTextContent
import app.browser.ui.SaveImagePromptContent

/** Asks whether to save the long-pressed image. */
@Composable
fun ImageSaveDialog(show: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    if (!show) return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text("保存") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
        title = { PromptTextContent()() },
        text = { SaveImagePromptContent()() },
    )
}
