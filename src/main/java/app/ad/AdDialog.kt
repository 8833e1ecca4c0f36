package app.ad

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.browser.ui.HomeAdMediaDialog
import app.feed.actions.ClickHandler
import com.daldaro.browser.data.HomeADMedia

/** The home ad dialog, under the name HomeScreen uses. */
@Composable
fun AdDialog(modifier: Modifier?, ad: HomeADMedia, onLink: ClickHandler, onDismiss: () -> Unit) {
    HomeAdMediaDialog(modifier ?: Modifier, ad, onLink, onDismiss)
}
