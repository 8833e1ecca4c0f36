package vector.convert

/** A built-in vector icon of a tab. */
typealias VectorSpec = androidx.compose.ui.graphics.vector.ImageVector
