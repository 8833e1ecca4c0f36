/*
 * Shows a download title and, below it, a progress bar with a byte-count caption, all read from
 * shared Compose state holders. The view only reads these holders, so each write to them from
 * elsewhere recomposes it.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.io.File

class DownloadProgressContent(
    private val title: String,
    private val progress: MutableFloatState,
    private val isDownloading: MutableState<Boolean>,
    private val apkFile: MutableState<File?>,
    private val totalSize: MutableLongState,
    private val downloadedSize: MutableLongState
) {
    /** The title and, while downloading or once done, the progress bar and "downloaded/total (N%)". */
    @Composable
    operator fun invoke() {
            val modifier = Modifier
            Column(modifier) {
            androidx.compose.material3.Text(
                title
            )

            // The progress area stays visible after the download finishes, because apkFile is then
            // non-null while isDownloading is false.
            if (isDownloading.value || apkFile.value != null) {
                val progressState = progress
                // Because progress is passed as a lambda, the indicator reads floatValue when it
                // draws rather than during composition.
                androidx.compose.material3.LinearProgressIndicator(
                    { progressState.floatValue },
                    Modifier.fillMaxWidth(1.0f).padding(vertical = 8.dp),
                )
                // For example, 250 of 1000 bytes with progress 0.25 gives (0.25*100).toInt() = 25.
                // toInt truncates, so 0.999 shows 99%.
                androidx.compose.material3.Text(
                    "${FormatKt.format(downloadedSize.longValue)}/${FormatKt.format(totalSize.longValue)} " +
                            "(${(progress.floatValue * 100).toInt()}%)",
                    style = androidx.compose.material3.MaterialTheme.typography.bodySmall
                )
            }
            }
    }
}
