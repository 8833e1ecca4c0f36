/*
 * Composable callable that renders one fixed text label using Material3 Text.
 */
package app.browser.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class PromptTextContent {
    @Composable
    operator fun invoke() {
        Text("提示")
    }
}
