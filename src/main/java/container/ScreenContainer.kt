package container

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The frame of the VLOG tab: the whole area below the status bar, dark with white text, for its white tab titles. */
@Composable
fun ScreenContainer(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Surface(
        modifier = modifier.fillMaxSize().statusBarsPadding(),
        color = Color.Black,
        contentColor = Color.White,
        content = content
    )
}
