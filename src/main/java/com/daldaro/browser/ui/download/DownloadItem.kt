/*
 * Holds one download's identity plus mutable progress fields, starting as pending with zero sizes
 * and timestamp, and with the nullable fields unset.
 */
package com.daldaro.browser.ui.download

import android.app.DownloadManager
import androidx.compose.runtime.Stable

@Stable
data class DownloadItem(
    val id: Long,
    val title: String,
    val url: String,
    var progress: Int = 0,
    var status: Int = DownloadManager.STATUS_PENDING,
    var totalSize: Long = 0,
    var downloadedSize: Long = 0,
    var timestamp: Long = 0,
    var localUri: String? = null,
    var mediaType: String? = null,
    var reason: Int? = null
)
