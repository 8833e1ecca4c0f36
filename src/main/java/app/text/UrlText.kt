package app.text

import android.util.Patterns

/** What the address bar makes of typed text. */
object UrlText {
    /** True for an address ("example.org", "http://host/path"), false for words to search. */
    @JvmStatic
    fun looksLikeUrl(text: String): Boolean {
        val t = text.trim()
        if (t.isEmpty() || t.any { it.isWhitespace() }) return false
        return t.contains("://") || Patterns.WEB_URL.matcher(t).matches()
    }

    /** Adds the https scheme to an address typed without one. */
    @JvmStatic
    fun withScheme(text: String): String = "https://" + text.trim()

    /** The URL to open for typed text: the address (scheme added when unknown), or the current engine's search. */
    @JvmStatic
    fun toWebUrl(text: String): String = when {
        !looksLikeUrl(text) -> app.search.SearchEngine.current.buildSearchUrl(text)
        app.url.SchemeChecker.isKnownScheme(android.net.Uri.parse(text.trim()).scheme) -> text.trim()
        else -> withScheme(text)
    }
}
