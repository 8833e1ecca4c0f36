/*
 * Describes one navigation entry as plain data, where the label may come as text or a string
 * resource and the icon as a URL, a vector or a resource.
 */
package com.daldaro.browser.data

import annotations.KeepModel
import navigation.NavigationType
import androidx.compose.ui.graphics.vector.ImageVector

@KeepModel
data class NavigationItem(
    val id: String,                 // 导航项ID
    val label: String,              // 导航项名称
    val labelResId: Int? = null,    // 本地字符串资源ID
    val iconUrl: String? = null,    // 图标URL
    val iconVector: ImageVector? = null, // 内置本地图标
    val iconResId: Int? = null,
    val type: NavigationType,                // 导航项类型
    val webUrl: String? = null      // Web视图URL
)
