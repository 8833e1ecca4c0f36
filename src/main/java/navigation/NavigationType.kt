package navigation

/** What a bottom tab shows; NavItemContent and NavigationItemClick switch on the ordinal, so keep the order. */
enum class NavigationType {
    HOME,
    DOWNLOAD,
    CUSTOM,
    MINE,
    WEB,
    SHORTS,
    GOSSIP,
}
