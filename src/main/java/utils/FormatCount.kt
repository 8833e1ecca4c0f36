package utils

import java.util.Locale

/** A count as shown on a card: as is below 10,000, else in 万 (10,000s) with one decimal, e.g. 15229 -> "1.5万". */
fun formatCount(count: Long): String =
    if (count < 10_000) count.toString() else String.format(Locale.ROOT, "%.1f万", count / 10_000.0)
