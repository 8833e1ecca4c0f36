package app.settings

typealias SearchEngine = app.search.SearchEngine
