package app.update

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import app.home.flow.StartupTask
import java.io.File
import unnamed.ButtonContent
import unnamed.DownloadProgressContent
import unnamed.TextContent
import unnamed.UpdateDialogContent

/**
 * The update dialog: [title] ("发现新版本 " and the version) with the download progress, [content],
 * 更新 (download [url] into filesDir/app_update.apk) then 安装, and 取消 ([onDismiss]: closes unless the update is forced).
 */
@Composable
fun UpdateDialog(show: Boolean, title: String, content: String?, url: String?, onDismiss: StartupTask) {
    if (!show) return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val apkFile = remember { mutableStateOf<File?>(null) }
    val isDownloading = remember { mutableStateOf(false) }
    val totalSize = remember { mutableLongStateOf(0L) }
    val downloadedSize = remember { mutableLongStateOf(0L) }
    val progress = remember { mutableFloatStateOf(0f) }
    AlertDialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        title = { DownloadProgressContent(title, progress, isDownloading, apkFile, totalSize, downloadedSize)() },
        text = { TextContent(content ?: "")() },
        confirmButton = {
            UpdateDialogContent(context, scope, apkFile, isDownloading, url ?: "", totalSize, downloadedSize, progress)()
        },
        dismissButton = { ButtonContent(onDismiss)() },
    )
}
