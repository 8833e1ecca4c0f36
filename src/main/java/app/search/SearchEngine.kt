package app.search

/** The search engines of the search bar: GOOGLE while the proxy runs, BAIDU otherwise. */
enum class SearchEngine {
    BAIDU,
    GOOGLE,
}
