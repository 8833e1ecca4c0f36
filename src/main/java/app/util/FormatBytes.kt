@file:JvmName("FormatBytes")

package app.util

import java.util.Locale

/** A byte count for display: "512B", "1.50KB", "200.00MB", "10.00GB". */
fun formatBytes(bytes: Long): String {
    if (bytes < 1024) return "${bytes}B"
    val units = arrayOf("KB", "MB", "GB", "TB")
    var value = bytes / 1024.0
    var unit = 0
    while (value >= 1024 && unit < units.size - 1) {
        value /= 1024
        unit++
    }
    return String.format(Locale.US, "%.2f%s", value, units[unit])
}
