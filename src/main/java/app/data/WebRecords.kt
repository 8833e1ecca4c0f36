package app.data

/** A visited page (type "browse_history"). */
data class HistoryEntry(val url: String, val title: String? = null, val type: String = "browse_history")

/** A saved page (type "bookmark"). */
data class BookmarkItem(val url: String, val title: String? = null, val type: String = "bookmark")
