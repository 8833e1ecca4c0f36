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
    val backHandler: WebRouteHandler = WebRouteHandler(this, 0)

    @JvmField
    val scrollHandler: NavigateUpHandler = NavigateUpHandler(this, 0)

    @JvmField
    val screenCallbacks: ShortsRouteAction = ShortsRouteAction(3, this)

    @JvmField
    val tabHandler: CategoryRouteHandler = CategoryRouteHandler(this, 0)

    @JvmField
    val routeHandler: LockPasswordRouteHandler = LockPasswordRouteHandler(this, 0)

    @JvmField
    val dialogHandler: DesktopIconRouteHandler = DesktopIconRouteHandler(this, 0)

    @JvmField
    val sheetHandler: SettingRouteHandler = SettingRouteHandler(this, 0)

    @JvmField
    val pagerHandler: SearchRouteHandler = SearchRouteHandler(this, 0)

    @JvmField
    val snackbarHandler: NavigationCallback = NavigationCallback(1, this)

    @JvmField
    val lifecycleHandler: GossipDetailRouteBuilder = GossipDetailRouteBuilder(this)

    fun navigateToRoute(route: String, block: (NavOptionsBuilder.() -> Unit)?) {
        val node = if (route.isBlank()) null else navHost.graph.findNode(route, true)
        if (node == null) {
            return
        }
        navHost.navigate(route, NavOptionsFactory.from(block))
    }
}
