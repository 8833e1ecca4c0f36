package app.download.ui

import android.app.DownloadManager
import android.text.format.Formatter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.daldaro.browser.ui.download.DownloadItem
import storage.DownloadHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The downloads list (download_route, with back; the downloads tab, without), newest first.
 * Opening it clears the new-download flag behind the red dots.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DownloadScreen(viewModel: DownloadViewModel, onBack: (() -> Unit)? = null) {
    val context = LocalContext.current
    val helper = remember(context) { DownloadHelper(context) }
    // The list's map, newest first (its iteration order is the list order).
    val sorted = remember(viewModel) { mutableStateOf(newestFirst(viewModel).associateBy { it.id }) }
    LaunchedEffect(viewModel) {
        viewModel.downloading.value = false
        snapshotFlow { newestFirst(viewModel) }.collect { list -> sorted.value = list.associateBy { it.id } }
    }
    Scaffold(
        topBar = {
            if (onBack != null) {
                TopAppBar(
                    title = { Text("我的下载", maxLines = 1) },
                    navigationIcon = {
                        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回") }
                    }
                )
            }
        }
    ) { innerPadding ->
        if (sorted.value.isEmpty()) {
            Box(Modifier.fillMaxSize().padding(innerPadding), contentAlignment = Alignment.Center) {
                Text("暂无下载", color = Color.Gray)
            }
        } else {
            LazyColumn(Modifier.fillMaxSize().padding(innerPadding)) {
                DownloadListItemsBuilder(sorted, helper).invoke(this)
            }
        }
    }
}

/** One download: name, progress, size, status and time; a tap opens a finished file. */
@Composable
fun DownloadItemCard(item: DownloadItem, helper: DownloadHelper) {
    val context = LocalContext.current
    Column {
        Column(
            Modifier.fillMaxWidth()
                .clickable { OpenLocalFileAction(item, helper, item.localUri, 0).invoke() }
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Text(item.title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyLarge)
            Spacer(Modifier.height(8.dp))
            LinearProgressIndicator(progress = DownloadItemClickAction(0, item) as () -> Float, modifier = Modifier.fillMaxWidth())
            Spacer(Modifier.height(6.dp))
            Row(Modifier.fillMaxWidth()) {
                val size = Formatter.formatShortFileSize(context, item.downloadedSize) + "/" +
                    Formatter.formatShortFileSize(context, item.totalSize)
                Text(size, Modifier.weight(1f), color = Color.Gray, style = MaterialTheme.typography.bodySmall)
                if (item.timestamp > 0) {
                    Text(
                        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(item.timestamp)),
                        Modifier.padding(end = 12.dp), color = Color.Gray, style = MaterialTheme.typography.bodySmall
                    )
                }
                Text(statusText(item.status), color = Color.Gray, style = MaterialTheme.typography.bodySmall)
            }
        }
        HorizontalDivider()
    }
}

/**
 * Newest first by timestamp (ComparatorOrSubmitAction kind 0); equal times put the later download
 * (the higher id) first.
 */
fun newestFirst(viewModel: DownloadViewModel): List<DownloadItem> {
    val byTime = ComparatorOrSubmitAction(viewModel, 0)
    return viewModel.downloads.keys.sortedWith(Comparator<Long> { a, b -> byTime.invoke(a, b) as Int }.thenByDescending { it })
        .mapNotNull { viewModel.downloads[it] }
}

private fun statusText(status: Int): String = when (status) {
    DownloadManager.STATUS_PENDING -> "等待下载"
    DownloadManager.STATUS_RUNNING -> "下载中"
    DownloadManager.STATUS_PAUSED -> "已暂停"
    DownloadManager.STATUS_SUCCESSFUL -> "下载完成"
    else -> "下载失败"
}
