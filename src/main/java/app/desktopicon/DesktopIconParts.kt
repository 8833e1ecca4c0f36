package app.desktopicon

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.daldaro.browser.ui.settings.icon.DesktopIconItem
import com.daldaro.browser.ui.settings.icon.DesktopIconUiState

/** The screen's top bar: "更换桌面图标" with a back button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DesktopIconTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = IconDialogContents.changeIconTitleLambda,
        navigationIcon = { IconButton(onClick = onBack, content = IconDialogContents.backLabelLambda) }
    )
}

/** One grid cell per choice. */
fun LazyGridScope.DesktopIconItems(
    items: ArrayList<DesktopIconItem>,
    viewModel: DesktopIconViewModel,
    packageManager: PackageManager,
    context: Context,
    iconState: State<DesktopIconUiState>
) {
    items(items.size) { index ->
        IconListItemContent(items, viewModel, packageManager, context, items, iconState, index)
    }
}
