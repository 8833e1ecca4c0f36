package com.daldaro.browser.ui.settings.icon

import android.content.ComponentName
import android.content.Context

/** One desktop-icon choice: its picture, its label and the launcher activity-alias ([cls]) that shows them. */
data class DesktopIconItem(val iconResId: Int, val iconLabel: String, val cls: String) {
    fun toCN(context: Context): ComponentName = ComponentName(context, cls)
}
