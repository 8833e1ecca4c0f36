/*
 * Shows a home ad's media in a Material 3 basic alert dialog, passing the ad controller, media and
 * click handler to HomeAdMediaItem, which renders the content.
 */
package app.browser.ui

import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import app.feed.actions.ClickHandler
import app.home.AdController
import com.daldaro.browser.data.HomeADMedia

/**
 * home 广告 媒体 显示
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeAdMediaDialog(
    modifier: Modifier = Modifier,
    media: HomeADMedia,
    clickHandler: ClickHandler,
    adController: AdController,
) {
    // With both dismiss flags false, neither a back press nor an outside tap reaches adController,
    // which is passed here as the dismiss callback.
    BasicAlertDialog(
        onDismissRequest = adController,
        modifier = modifier,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = true
        )
    ) {
        HomeAdMediaItem(adController,media,clickHandler)
    }

}
