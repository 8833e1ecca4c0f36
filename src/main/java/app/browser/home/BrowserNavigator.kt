/*
 * Wraps the app's NavHostController and exposes one prebuilt handler per destination. Each handler
 * is built with a reference back to this navigator so it can drive navigation through it.
 * navigateToRoute is the guarded entry point: it navigates only to routes that exist in the
 * current graph.
 */
package app.browser.home

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.navigation.NavOptionsFactory
import ui.shorts.hot.ShortsRouteAction
import app.web.screen.NavigationCallback

class BrowserNavigator(
    @JvmField
    val navHost: NavHostController
) {
    @JvmField
    val openWeb: WebRouteHandler = WebRouteHandler(this, 0)

    @JvmField
    val navigateUp: NavigateUpHandler = NavigateUpHandler(this, 0)

    @JvmField
    val openDownloads: ShortsRouteAction = ShortsRouteAction(3, this)

    @JvmField
    val openCategory: CategoryRouteHandler = CategoryRouteHandler(this, 0)

    @JvmField
    val openSetLockPassword: LockPasswordRouteHandler = LockPasswordRouteHandler(this, 0)

    @JvmField
    val openDesktopIcon: DesktopIconRouteHandler = DesktopIconRouteHandler(this, 0)

    @JvmField
    val openSettings: SettingRouteHandler = SettingRouteHandler(this, 0)

    @JvmField
    val openSearch: SearchRouteHandler = SearchRouteHandler(this, 0)

    @JvmField
    val openHotDetail: NavigationCallback = NavigationCallback(1, this)

    @JvmField
    val openGossipDetail: GossipDetailRouteBuilder = GossipDetailRouteBuilder(this)

    fun navigateToRoute(route: String, block: (NavOptionsBuilder.() -> Unit)?) {
        // A blank route, or one the graph cannot resolve, leaves node null, and the call returns
        // without navigating instead of letting navigate throw for an unknown route.
        val node = if (route.isBlank()) null else navHost.graph.findNode(route, true)
        if (node == null) {
            return
        }
        navHost.navigate(route, NavOptionsFactory.from(block))
    }
}
