/*
 * A composable wrapper that draws the given string as one Material Text.
 */
package unnamed

import androidx.compose.runtime.Composable

class TextContent(
    private val text: String
) {
    @Composable
    operator fun invoke() {
            androidx.compose.material3.Text(
                text
            )
    }
}
