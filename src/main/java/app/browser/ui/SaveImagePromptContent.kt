/*
 * Composable callable that renders one fixed prompt string using Material3 Text.
 */
package app.browser.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class SaveImagePromptContent {
    @Composable
    operator fun invoke() {
        Text("你希望保存该图片吗？")
    }
}
