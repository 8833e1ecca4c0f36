package app.search

/** Holds the search engine in use (Java reads SearchEngine.current). */
object SearchEngine {
    @JvmField
    var current: app.settings.SearchEngine = app.settings.SearchEngine.GOOGLE
}
