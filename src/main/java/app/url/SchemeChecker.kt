package app.url

/** Schemes the web view opens as they are. */
object SchemeChecker {
    private val known = setOf("http", "https", "file", "about", "data", "javascript")

    @JvmStatic
    fun isKnownScheme(scheme: String?): Boolean = scheme != null && scheme.lowercase() in known
}
