/*
 * Builds the dialog's confirm button from two parts. The click handler is an UpdateButtonClick
 * made from the shared context, scope and download state, and the label is an InstallButtonLabel
 * whose text follows apkFile.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import android.content.Context
import java.io.File
import kotlinx.coroutines.CoroutineScope

class UpdateDialogContent(
    private val context: Context,
    private val scope: CoroutineScope,
    private val apkFile: MutableState<File?>,
    private val isDownloading: MutableState<Boolean>,
    private val url: String,
    private val totalSize: MutableLongState,
    private val downloadedSize: MutableLongState,
    private val progress: MutableFloatState
) {
    @Composable
    operator fun invoke() {
            // A new handler object is created on each recomposition, but it receives the same
            // state holder objects each time.
            val downloadTask = UpdateButtonClick(
                context,
                scope,
                apkFile,
                isDownloading,
                url,
                totalSize,
                downloadedSize,
                progress
            )
            // Reading isDownloading here makes the button recompose and disable itself while a
            // download is running.
            val isConfirmEnabled = !isDownloading.value
            androidx.compose.material3.TextButton(
                downloadTask,
                enabled = isConfirmEnabled
            ) { InstallButtonLabel(apkFile)() }
    }
}
