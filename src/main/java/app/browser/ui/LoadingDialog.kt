/*
 * Shows a modal loading dialog: a spinner, plus optional text, on a translucent dark rounded card.
 * The user can't close it, so the caller must stop composing LoadingDialog to hide it. The
 * direction argument picks whether the text sits beside or below the spinner.
 */
package app.browser.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.daldaro.browser.components.LoadingDialogDirection

/**
 * 加载对话框
 * @param text 加载文本
 * @param direction 布局方向
 */
@Composable
fun LoadingDialog(
    text: String?,
    direction: LoadingDialogDirection = LoadingDialogDirection.Vertical
) {
    // The empty callback and both dismiss flags set to false keep the dialog open until the caller
    // removes it from composition.
    Dialog(
        onDismissRequest = { /* 不响应点击外部关闭 */ },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        // The Box's fixed 130dp height caps the card, so a long text is constrained in height
        // rather than growing the dialog.
        Box(
            modifier = Modifier.height(130.dp)
        ) {
            // Black at 60% alpha gives a dim card, and white at 70% alpha becomes the default
            // content color for the spinner and the text.
            Surface(
                shape = RoundedCornerShape(16.dp),
                color = Color.Black.copy(alpha = 0.6f),
                contentColor = Color.White.copy(alpha = 0.7f)
            ) {
                // Only Horizontal chooses the row layout; the default Vertical, and any other
                // value, falls through to the column.
                if (direction == LoadingDialogDirection.Horizontal) {
                    LoadingTextRow(text)
                } else {
                    LoadingTextColumn(text)
                }
            }
        }
    }
}

/**
 * Stacks the spinner above the text, both centered horizontally, with 16dp padding and 16dp
 * between them.
 */
@Composable
fun LoadingTextColumn(text: String?) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
        // For null, empty or whitespace-only text, for example "  ", only the spinner is shown.
        if (!text.isNullOrBlank()) {
            DotsText(text, Modifier.fillMaxWidth())
        }
    }
}

/**
 * Lays out the same spinner and text side by side, centered vertically, instead of stacked.
 */
@Composable
fun LoadingTextRow(text: String?) {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircularProgressIndicator()
        // The same blank check applies here, so a null text shows a spinner with no label.
        if (!text.isNullOrBlank()) {
            DotsText(text, Modifier.fillMaxWidth())
        }
    }
}
