/*
 * Wraps the dialog content in a Material Surface that takes 80% of the available width and grows
 * with its content's height. It uses the large shape and the standard alert dialog elevation.
 * Every argument passes unchanged to IconSettingsDialogContent.
 */
package app.desktopicon

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.daldaro.browser.ui.settings.icon.DesktopIconItem

/**
 * 图标设置对话框外层的Surface
 */
@Composable
fun IconSettingsDialogWrapper(
    visibleState: MutableState<Boolean>,
    scope: DesktopIconViewModel,
    item: DesktopIconItem,
    packageManager: PackageManager,
    context: Context,
    items: ArrayList<DesktopIconItem>
) {
    // fillMaxWidth(0.8f) comes before wrapContentHeight, so the width is set first and the height
    // follows the content.
    Surface(
        modifier = Modifier.fillMaxWidth(0.8f).wrapContentHeight(),
        shape = MaterialTheme.shapes.large,
        tonalElevation = AlertDialogDefaults.TonalElevation
    ) {
        IconSettingsDialogContent(visibleState, scope, item, packageManager, context, items)
    }
}
