package app.settings

import java.net.URLEncoder

/** A web search engine: typed words become its search URL. */
enum class SearchEngine(private val searchUrl: String) {
    GOOGLE("https://www.google.com/search?q="),
    BAIDU("https://www.baidu.com/s?wd=");

    fun buildSearchUrl(query: String): String = searchUrl + URLEncoder.encode(query, "UTF-8")
}
