package unnamed

/** The switch's click: asks the handler for the other state. */
typealias ProxyToggleClick = InvertFlagAction
