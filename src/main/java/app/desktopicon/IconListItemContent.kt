/*
 * Shows the desktop icon option at the given index and keeps a local flag that opens a
 * confirmation dialog. Clicking the option sets the flag true, and dismissing the dialog sets it
 * false. The dialog body gets the same flag so its buttons can act on it.
 */
package app.desktopicon

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.daldaro.browser.ui.settings.icon.DesktopIconItem
import com.daldaro.browser.ui.settings.icon.DesktopIconUiState

/**
 * 桌面图标列表项：点击后弹出切换图标的确认对话框
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IconListItemContent(
    items: List<DesktopIconItem>,
    scope: DesktopIconViewModel,
    packageManager: PackageManager,
    context: Context,
    items2: ArrayList<DesktopIconItem>,
    iconState: State<DesktopIconUiState>,
    index: Int
) {
    val item = items[index]
    // Remembered per list item, so each row keeps its own dialog state across recompositions.
    val showDialog = remember { mutableStateOf(false) }
    if (showDialog.value) {
        // Keying remember on showDialog reuses one callback while the state object stays the same.
        BasicAlertDialog(onDismissRequest = remember(showDialog) { HideDialogAction(showDialog) }) {
            IconSettingsDialogWrapper(showDialog, scope, item, packageManager, context, items2)
        }
    }
    DesktopIconOption(
        Modifier,
        item,
        iconState.value.cn,
        remember(showDialog) { ShowDialogAction(showDialog) }
    )
}
