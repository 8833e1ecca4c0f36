/*
 * Lays out the icon-switch confirmation as a title, a notice, and a right-aligned row with cancel
 * and confirm buttons. Cancel only sets the shared visibility flag to false. Confirm builds a
 * SwitchDesktopIconAction from the caller's view model, item, package manager, context and full
 * item list, and runs it on click.
 */
package app.desktopicon

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daldaro.browser.ui.settings.icon.DesktopIconItem

/**
 * 图标设置对话框内容：提示文字与取消/确定按钮
 */
@Composable
fun IconSettingsDialogContent(
    visibleState: MutableState<Boolean>,
    scope: DesktopIconViewModel,
    item: DesktopIconItem,
    packageManager: PackageManager,
    context: Context,
    items: ArrayList<DesktopIconItem>
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            "注意",
            modifier = Modifier.align(Alignment.Start),
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.height(16.dp))
        Text(
            "点击\u201c确定\u201d退出App设置的图标将会生效",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(16.dp))
        Row(modifier = Modifier.align(Alignment.End)) {
            // The cancel callback is remembered per visibility state, so recomposition keeps the
            // same instance.
            TextButton(
                onClick = remember(visibleState) { HideDialogAction2(visibleState) },
                content = IconDialogContents.cancelButtonLambda
            )
            Spacer(Modifier.width(16.dp))
            // A new action object is built on each recomposition. Confirm never touches the
            // visibility flag, so the dialog stays open after the switch.
            TextButton(
                onClick = SwitchDesktopIconAction(scope, item, packageManager, context, items),
                content = IconDialogContents.confirmButtonLambda
            )
        }
    }
}
