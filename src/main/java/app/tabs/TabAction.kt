package app.tabs

/** The tab types under the name NavigationItemDefaults uses. */
typealias TabAction = navigation.NavigationType
