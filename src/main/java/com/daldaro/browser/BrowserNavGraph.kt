package com.daldaro.browser

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.browser.home.BrowserNavGraphDestroyAction
import app.browser.home.BrowserNavGraphInitAction
import app.browser.home.BrowserNavGraphStartAction
import app.browser.home.BrowserNavigator
import app.browser.home.BrowserViewModel
import app.browser.home.NavHostGraphBuilder
import app.download.ui.DownloadViewModel
import app.logging.Logger
import app.ui.category.CategoryViewModel
import com.daldaro.browser.ui.gossip.GossipViewModel
import com.daldaro.browser.ui.shorts.hot.HotShortsViewModel
import com.daldaro.browser.vm.ProxyViewModel

/** The main navigation graph: its view models, the proxy watch while started, and the routes from main_route. */
@Composable
fun BrowserNavGraph(activity: BrowserActivity) {
    val context = LocalContext.current.applicationContext
    val logger = remember { Logger() }
    val browserViewModel: BrowserViewModel = viewModel()
    val proxyViewModel: ProxyViewModel = viewModel()
    val downloadViewModel: DownloadViewModel = viewModel()
    val categoryViewModel: CategoryViewModel = viewModel()
    val hotShortsViewModel: HotShortsViewModel = viewModel()
    val gossipViewModel: GossipViewModel = viewModel()
    val navController = rememberNavController()
    val navigator = remember(navController) { BrowserNavigator(navController) }

    LaunchedEffect(Unit) {
        BrowserNavGraphInitAction(logger, downloadViewModel, context).invoke()
    }
    LifecycleStartEffect(proxyViewModel) {
        BrowserNavGraphStartAction(logger, proxyViewModel, context)()
        onStopOrDispose { BrowserNavGraphDestroyAction(logger, proxyViewModel, context)() }
    }
    // A URL handed to the activity opens in the browser route.
    val url = activity.intentData.value
    LaunchedEffect(url) {
        if (url != null) {
            navigator.openWeb.invoke(url.toString())
            activity.intentData.value = null
        }
    }
    NavHost(
        navController = navController,
        startDestination = "main_route",
        builder = NavHostGraphBuilder(
            browserViewModel, proxyViewModel, downloadViewModel, categoryViewModel, hotShortsViewModel, gossipViewModel,
            navigator,
        ),
    )
}
