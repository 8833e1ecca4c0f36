package app.settings

/** The browser's settings: the search engine in use. */
object AppSettings {
    var searchEngine: SearchEngine
        get() = app.search.SearchEngine.current
        set(value) {
            app.search.SearchEngine.current = value
        }
}
