package app.browser.home

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.navigation.NavOptionsFactory
import ui.shorts.hot.ShortsRouteAction
import app.web.screen.NavigationCallback

class BrowserNavigator(
    val navHost: NavHostController
) {
    val backHandler: WebRouteHandler = WebRouteHandler(this, 0)

    val scrollHandler: NavigateUpHandler = NavigateUpHandler(this, 0)

    val screenCallbacks: ShortsRouteAction = ShortsRouteAction(3, this)

    val tabHandler: CategoryRouteHandler = CategoryRouteHandler(this, 0)

    val routeHandler: LockPasswordRouteHandler = LockPasswordRouteHandler(this, 0)

    val dialogHandler: DesktopIconRouteHandler = DesktopIconRouteHandler(this, 0)

    val sheetHandler: SettingRouteHandler = SettingRouteHandler(this, 0)

    val pagerHandler: SearchRouteHandler = SearchRouteHandler(this, 0)

    val snackbarHandler: NavigationCallback = NavigationCallback(1, this)

    val lifecycleHandler: GossipDetailRouteBuilder = GossipDetailRouteBuilder(this)

    fun navigateToRoute(route: String, block: (NavOptionsBuilder.() -> Unit)?) {
        val node = if (route.isBlank()) null else navHost.graph.findNode(route, true)
        if (node == null) {
            return
        }
        navHost.navigate(route, NavOptionsFactory.from(block))
    }
}
