package app.splash

/** The device's network as the splash sees it. */
enum class LocalNetworkState { UNKNOWN, SUCCESS, FAILED }
