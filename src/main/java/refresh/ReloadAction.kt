package refresh

/** The navigator's "reload" handler. */
typealias ReloadAction = () -> Any?
