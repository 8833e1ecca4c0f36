package navigation

/** The navigator's "go forward" handler. */
typealias NavigateForwardAction = () -> Any?
