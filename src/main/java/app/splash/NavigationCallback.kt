package app.splash

/** Where the splash goes next: `invoke(url)` opens the main activity, with the URL when there is one. */
typealias NavigationCallback = app.web.screen.NavigationCallback
