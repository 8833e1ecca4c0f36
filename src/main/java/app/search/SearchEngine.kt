package app.search

import java.net.URLEncoder

/** The web search engines: typed words become the search URL of the one in use. */
enum class SearchEngine(private val searchUrl: String) {
    BAIDU("https://www.baidu.com/s?wd="),
    GOOGLE("https://www.google.com/search?q=");

    fun buildSearchUrl(query: String): String = searchUrl + URLEncoder.encode(query, "UTF-8")

    companion object {
        /** The engine in use: GOOGLE while the proxy runs, BAIDU otherwise. */
        @JvmField
        @Volatile
        var current: SearchEngine = BAIDU
    }
}
