package shell

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The frame of a home tab's screen: the whole area below the status bar, on the theme's surface. */
@Composable
fun ScreenShell(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Surface(modifier = modifier.fillMaxSize().statusBarsPadding(), content = content)
}
