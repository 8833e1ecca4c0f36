package integrations

/** The search page's name for the settings ([engine] is the search engine in use). */
typealias JsonMapper = app.settings.AppSettings

typealias SearchEngine = app.settings.SearchEngine
