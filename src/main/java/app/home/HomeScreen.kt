package app.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.ad.AdDialog
import app.browser.home.BrowserViewModel
import app.category.CategoryViewModel
import app.download.ui.DownloadViewModel
import app.link.AdLinkAction
import app.web.screen.WebReportViewModel
import com.daldaro.browser.UpdateInfo
import com.daldaro.browser.data.HomeADMedia
import com.daldaro.browser.ui.gossip.GossipViewModel
import com.daldaro.browser.ui.shorts.hot.HotShortsViewModel
import com.daldaro.browser.vm.ProxyViewModel

fun BottomNavigation(
    items: List<*>,
    selectedIndex: Int,
    navigator: BrowserViewModel,
    downloadViewModel: DownloadViewModel,
    actions: BottomNavActions,
    composer: V.j_2,
    changed: Int,
) {
    val restartComposer = composer.u(1600052388)
    S.v1_2.a(
        C.p0_2.s(h0.h_2.a_2.a, 5, null, 30), 0L, 0L, 0.0f, null,
        d0.b_2.c(-676338915, BottomNavItems(items, selectedIndex, actions, navigator), restartComposer),
        restartComposer, 196614
    )
    val scope = restartComposer.V()
    if (scope != null) {
        scope.d = BottomNavigationRestarter(items, selectedIndex, navigator, downloadViewModel, actions, changed)
    }
}

fun HomeScreen(
    navigator: BrowserViewModel,
    proxyModel: ProxyViewModel,
    onUrlChanged: (String) -> Unit,
    onBackClick: () -> Unit,
    downloadViewModel: DownloadViewModel,
    shortsNavigator: CategoryViewModel,
    hotShortsModel: HotShortsViewModel,
    gossipModel: GossipViewModel,
    onRefresh: () -> Unit,
    onSearchClick: () -> Unit,
    onShortsClick: () -> Unit,
    onHotClick: () -> Unit,
    onProfileClick: () -> Unit,
    onTabSelected: (Int) -> Unit,
    onPageChanged: (Int, String) -> Unit,
    composer: V.j_2,
    changed: Int,
    changed1: Int
) {
    val composer2 = composer.u(1862312723)
    if ((changed and 0x380) == 0) {
        composer2.m(onUrlChanged)
    }
    if ((changed and 0x1c00) == 0) {
        composer2.m(onBackClick)
    }
    if ((changed and 0xe000) == 0) {
        composer2.H(downloadViewModel)
    }
    if ((changed and 0x70000) == 0) {
        composer2.H(shortsNavigator)
    }
    if ((changed and 0x380000) == 0) {
        composer2.H(hotShortsModel)
    }
    if ((changed and 0x1c00000) == 0) {
        composer2.H(gossipModel)
    }
    if ((changed and 0xe000000) == 0) {
        composer2.m(onRefresh)
    }
    if ((changed and 0x70000000) == 0) {
        composer2.m(onSearchClick)
    }
    if ((changed1 and 0xe) == 0) {
        composer2.m(onShortsClick)
    }
    if ((changed1 and 0x70) == 0) {
        composer2.m(onHotClick)
    }
    if ((changed1 and 0x380) == 0) {
        composer2.m(onProfileClick)
    }
    if ((changed1 and 0x1c00) == 0) {
        composer2.m(onTabSelected)
    }
    if ((changed1 and 0xe000) == 0) {
        composer2.m(onPageChanged)
    }
    composer2.p0()
    val empty = V.j_2.a_2.a
    if ((changed and 1) != 0 && !composer2.a0()) {
        composer2.e()
    }
    composer2.U()
    val rememberedScope = composer2.g()
    val coroutineScope = ((if (rememberedScope === empty) unnamed.g_2.a(V.P_2.f(composer2), composer2) else rememberedScope) as V.B_2).a
    val state = T1.b_2.a(navigator.browserState, composer2)
    val listState = A.L_2.a(composer2)

    var tabIndexInit = composer2.g()
    if (tabIndexInit === empty) {
        tabIndexInit = TabIndexInitializer()
        composer2.x(tabIndexInit)
    }
    val pagerState = io.sentry.config.b_2.m(arrayOf<Any>(), null, tabIndexInit as () -> Any?, composer2, 8, 6) as V.j0_2

    var secondIndexInit = composer2.g()
    if (secondIndexInit === empty) {
        secondIndexInit = E3.f_2(1)
        composer2.x(secondIndexInit)
    }
    val pagerState2 = io.sentry.config.b_2.m(arrayOf<Any>(), null, secondIndexInit as () -> Any?, composer2, 8, 6) as V.j0_2

    val updateInfoState = T1.b_2.a(navigator.updateInfoState, composer2)
    val adMediaState = T1.b_2.a(navigator.adMediaState, composer2)

    var updateShownValue = composer2.g()
    val policy = V.o1_2.a
    if (updateShownValue === empty) {
        updateShownValue = C3.d_2.z(false, policy)
        composer2.x(updateShownValue)
    }
    val updateDialogShown = updateShownValue as V.m0_2<Boolean>

    var adShownValue = composer2.g()
    if (adShownValue === empty) {
        adShownValue = C3.d_2.z(false, policy)
        composer2.x(adShownValue)
    }
    val adDialogShown = adShownValue as V.m0_2<Boolean>

    composer2.f(1729797275)
    val owner = V1.a_2.a(composer2)
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else U1.a_2.a_3.b
    val viewModel = V1.b_2.a(WebReportViewModel::class, owner, null, extras, composer2)
    composer2.T(false)
    val bottomBarConfig = viewModel as WebReportViewModel

    var initStateFactory = composer2.g()
    if (initStateFactory === empty) {
        initStateFactory = SaveableStateInitializer(0)
        composer2.x(initStateFactory)
    }
    val initState = io.sentry.config.b_2.m(arrayOf<Any>(), null, initStateFactory as () -> Any?, composer2, 8, 6) as V.m0_2<*>

    val initChanged = composer2.H(initState)
    var startupEffect = composer2.g()
    if (initChanged || startupEffect === empty) {
        startupEffect = StartupEffect(initState, null)
        composer2.x(startupEffect)
    }
    V.P_2.c(startupEffect as suspend h7.c_2.() -> Unit, composer2, Unit)

    val updateInfo = updateInfoState.getValue() as UpdateInfo?
    val updateChanged = composer2.H(updateInfoState) or composer2.H(updateDialogShown)
    var updateEffect = composer2.g()
    if (updateChanged || updateEffect === empty) {
        updateEffect = UpdateInfoEffect(updateInfoState, updateDialogShown, null)
        composer2.x(updateEffect)
    }
    V.P_2.c(updateEffect as suspend h7.c_2.() -> Unit, composer2, updateInfo)

    val adMedia = adMediaState.getValue() as HomeADMedia?
    val adChanged = composer2.H(adMediaState) or composer2.H(adDialogShown)
    var adEffect = composer2.g()
    if (adChanged || adEffect === empty) {
        adEffect = AdMediaEffect(adMediaState, adDialogShown, null)
        composer2.x(adEffect)
    }
    V.P_2.c(adEffect as suspend h7.c_2.() -> Unit, composer2, adMedia)

    if (adDialogShown.getValue()) {
        composer2.I(1754158708)
        val ad = adMediaState.getValue() as HomeADMedia?
        if (ad == null) {
            composer2.I(-1455637787)
            composer2.T(false)
        } else {
            composer2.I(-1455637786)
            AdDialog(
                null,
                ad,
                AdLinkAction(navigator, onUrlChanged, adDialogShown),
                AdDismissAction(navigator, adDialogShown),
                composer2, 0
            )
            composer2.T(false)
        }
        composer2.T(false)
    } else {
        composer2.I(-1455231097)
        composer2.T(false)
    }

    S.P1_2.a(
        null,
        null,
        d0.b_2.c(
            102861656,
            HomeBottomBar(
                navigator, downloadViewModel, state, pagerState, listState, coroutineScope, bottomBarConfig, proxyModel,
                pagerState2
            ),
            composer2
        ),
        null,
        null,
        0,
        0L,
        0L,
        null,
        d0.b_2.c(
            -1112307934,
            HomeScreenContent(
                pagerState, state, navigator, shortsNavigator, proxyModel, onUrlChanged, onBackClick,
                onRefresh, onSearchClick, onShortsClick, downloadViewModel, onHotClick, onProfileClick,
                hotShortsModel, onTabSelected, gossipModel, onPageChanged, bottomBarConfig,
                updateInfoState, updateDialogShown
            ),
            composer2
        ),
        composer2,
        805306752,
        507
    )
    val scope = composer2.V()
    if (scope != null) {
        scope.d = HomeScreenRestarter(
            navigator, proxyModel, onUrlChanged, onBackClick, downloadViewModel, shortsNavigator, hotShortsModel,
            gossipModel, onRefresh, onSearchClick, onShortsClick, onHotClick, onProfileClick, onTabSelected,
            onPageChanged, changed, changed1
        )
    }
}
