package unnamed

/** The proxy switch's click (asks for the other state). */
typealias ProxyToggleClick = InvertFlagAction
