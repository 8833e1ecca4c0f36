package unnamed

import androidx.compose.runtime.Composer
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
    private val appName: String,
    private val totalSize: MutableLongState,
    private val downloadedSize: MutableLongState,
    private val progress: MutableFloatState
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0xB != 2 || !composer.skipping) {
            val downloadTask = UpdateButtonClick(
                context,
                scope,
                apkFile,
                isDownloading,
                appName,
                totalSize,
                downloadedSize,
                progress
            )
            val isConfirmEnabled = !isDownloading.value
            val content = androidx.compose.runtime.internal.rememberComposableLambda(
                613623297,
                true,
                InstallButtonLabel(apkFile),
                composer
            )
            androidx.compose.material3.TextButton(
                downloadTask,
                null, isConfirmEnabled, null, null, null, null,
                null, null, content, composer, 0x30000000, 0x1FA
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
