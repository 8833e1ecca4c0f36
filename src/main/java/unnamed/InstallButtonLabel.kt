/*
 * Chooses the button label from apkFile: the install label once a file is set, otherwise the
 * update label.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import java.io.File

class InstallButtonLabel(
    private val apkFile: MutableState<File?>
) {
    @Composable
    operator fun invoke() {
            androidx.compose.material3.Text(
                if (apkFile.value != null) "安装" else "更新"
            )
    }
}
