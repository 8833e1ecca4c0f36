/*
 * Builds the desktop-icon picker screen. It collects the view model's state with lifecycle
 * awareness and defines the selectable icon styles. It then hands them to a Scaffold holding a top
 * bar and DesktopIconContent. Each DesktopIconItem pairs a drawable, a localized label and a cls
 * string. DesktopIconOption compares that cls with the selected string to mark one cell as chosen
 * and reports taps through onClick. Because selection is plain string equality, each cls must be
 * distinct for only one cell to show as selected.
 */
package app.desktopicon

import android.content.pm.PackageManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.daldaro.browser.R
import com.daldaro.browser.ui.settings.icon.DesktopIconItem

/**
 * viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so recompositions
 * and configuration changes reuse the same DesktopIconViewModel.
 */
@Composable
fun DesktopIconScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: DesktopIconViewModel = viewModel()
) {
    val context = LocalContext.current
    val packageManager: PackageManager = context.packageManager
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // State passed down stops updating while the screen is in the background.
    val iconState = viewModel.state.collectAsStateWithLifecycle()

    // The list is not remembered, so it is rebuilt on every recomposition. Labels come from
    // stringResource, which must be called during composition, so they are resolved here.
    val items = arrayListOf(
        DesktopIconItem(
            R.drawable.ic_icon_house,
            stringResource(R.string.app_icon_house),
            "com.daldaro.browser.default"
        ),
        DesktopIconItem(
            R.drawable.ic_icon_file,
            stringResource(R.string.app_icon_file),
            "com.daldaro.browser.file"
        ),
        DesktopIconItem(
            R.drawable.ic_icon_read,
            stringResource(R.string.app_icon_read),
            "com.daldaro.browser.read"
        ),
        DesktopIconItem(
            R.drawable.ic_mood_word,
            stringResource(R.string.app_icon_word),
            "com.daldaro.browser.word"
        ),
        DesktopIconItem(
            R.drawable.ic_icon_health,
            stringResource(R.string.icon_health),
            "com.daldaro.browser.health"
        ),
        DesktopIconItem(
            R.drawable.ic_icon_clock,
            stringResource(R.string.app_icon_clock),
            "com.daldaro.browser.clock"
        ),
    )

    // The top bar receives onBack, and the content lambda receives the padding that keeps the body
    // below that bar.
    Scaffold(
        topBar = {
            DesktopIconTopBar(onBack)
        },
        content = { innerPadding ->
            DesktopIconContent(innerPadding, items, viewModel, packageManager, context, iconState)
        }
    )
}

@Composable
fun DesktopIconOption(
    modifier: Modifier,
    item: DesktopIconItem,
    selected: String,
    onClick: () -> Unit
) {
    // Example: if selected is "com.daldaro.browser.file", only the cell whose cls equals that
    // string shows a checked radio; a string matching no cls checks none.
    val isSelected = selected == item.cls
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(Color.White, RectangleShape)
            .heightIn(min = 0.dp, max = Float.MAX_VALUE.dp)
    ) {
        // Indicator only; the click is handled by the column below
        RadioButton(
            selected = isSelected,
            onClick = null,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp),
            enabled = false
        )
        // The caller's modifier is applied to this column, not to the outer Box. Because clickable
        // comes before padding, the whole 64 dp padded area responds to taps, not just the image
        // and label.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .align(Alignment.Center)
                .padding(vertical = 64.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The label doubles as contentDescription, so accessibility services announce the same
            // text that is shown below the icon.
            Image(
                painter = painterResource(item.iconResId),
                contentDescription = item.iconLabel,
                modifier = Modifier.size(80.dp).clip(RoundedCornerShape(10.dp))
            )
            Spacer(Modifier.height(8.dp))
            Text(item.iconLabel)
        }
    }
}
