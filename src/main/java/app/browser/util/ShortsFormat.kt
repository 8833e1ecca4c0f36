package app.browser.util

import utils.formatCount

/** This count as the shorts player shows it (as [formatCount]). */
fun Long.shortsFormatCount(): String = formatCount(this)
