package compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The content of a CUSTOM (ordinal 2) tab: an empty page. */
object ContentRenderer {
    @Composable
    fun render() {
        Box(Modifier.fillMaxSize())
    }
}
