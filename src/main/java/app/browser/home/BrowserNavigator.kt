package app.browser.home

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.navigation.NavOptionsFactory
import app.screen.ScreenCallbacks
import app.web.screen.NavigationCallback

class BrowserNavigator(
    val navHost: NavHostController
) {
    val routeAtBoundary: BackHandler = BackHandler(this, 0)

    val contentContainsUrl: ScrollHandler = ScrollHandler(this, 0)

    val fullScreenPlayerScrim: ScreenCallbacks = ScreenCallbacks(3, this)

    val segmentToMiniPlayerProgress: TabHandler = TabHandler(this, 0)

    val hiddenPlayerOffset: RouteHandler = RouteHandler(this, 0)

    val navigateWithPadding: DialogHandler = DialogHandler(this, 0)

    val isAtBottom: SheetHandler = SheetHandler(this, 0)

    val isAtTop: PagerHandler = PagerHandler(this, 0)

    val currentRoute: NavigationCallback = NavigationCallback(1, this)

    val navigateFrom: LifecycleHandler = LifecycleHandler(this)

    fun navigateToRoute(route: String, block: (NavOptionsBuilder.() -> Unit)?) {
        val node = if (route.isBlank()) null else navHost.graph.findNode(route, true)
        if (node == null) {
            return
        }
        navHost.navigate(route, NavOptionsFactory.from(block))
    }
}
