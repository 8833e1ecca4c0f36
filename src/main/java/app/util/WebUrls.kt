package app.util

import app.text.UrlText

/** The URL as the address bar shows it: without the http(s) scheme. */
fun formatDisplayUrl(url: String): String = url.removePrefix("https://").removePrefix("http://")

fun isUrl(text: String): Boolean = UrlText.looksLikeUrl(text)
