package app.home

import app.browser.home.BrowserViewModel
import app.category.CategoryViewModel
import app.download.ui.DownloadViewModel
import app.home.flow.StartupTask
import app.update.UpdateDialog
import app.web.screen.WebReportViewModel
import com.daldaro.browser.BrowserUiState
import com.daldaro.browser.UpdateInfo
import com.daldaro.browser.data.NavigationItem
import com.daldaro.browser.ui.gossip.GossipViewModel
import com.daldaro.browser.ui.shorts.hot.HotShortsViewModel
import com.daldaro.browser.vm.ProxyViewModel

class HomeScreenContent(
    val pagerState: V.j0_2,
    val uiState: V.m0_2<*>,
    val navigator: BrowserViewModel,
    val shortsNavigator: CategoryViewModel,
    val proxyModel: ProxyViewModel,
    val onUrlChanged: (String) -> Unit,
    val onBackClick: () -> Unit,
    val onRefresh: () -> Unit,
    val onSearchClick: () -> Unit,
    val onShortsClick: () -> Unit,
    val downloadViewModel: DownloadViewModel,
    val onHotClick: () -> Unit,
    val onProfileClick: () -> Unit,
    val hotShortsModel: HotShortsViewModel,
    val onTabSelected: (Int) -> Unit,
    val gossipModel: GossipViewModel,
    val onPageChanged: (Int, String) -> Unit,
    val bottomBarConfig: WebReportViewModel,
    val updateInfoState: V.m0_2<*>,
    val updateDialogShown: V.m0_2<Boolean>,
) : (z.L_2, V.j_2, Int) -> Unit {

    override fun invoke(innerPadding: z.L_2, composer: V.j_2, changed: Int) {
        val dirty = if ((changed and 14) == 0) changed or (if (composer.H(innerPadding)) 4 else 2) else changed
        if ((dirty and 91) == 18 && composer.z()) {
            composer.e()
        } else {
            val holder = D6.g_2.y(composer)
            val modifier = h0.h_2.a_2.a
            val paddedModifier = androidx.compose.foundation.layout.e_2.d(androidx.compose.foundation.layout.f_2.c, innerPadding)

            // Outer box node
            val boxPolicy = z.f_2.e(h0.b_2.a_2.a, false)
            val boxKeyHash = composer.B()
            val boxLocals = composer.q()
            val boxModifier = h0.g_2.c(composer, paddedModifier)
            val nodeFactory = G0.e_2.a_2.b_4
            if (composer.G() == null) {
                V.K0_2.b()
            }
            composer.y()
            if (composer.p()) {
                composer.J(nodeFactory)
            } else {
                composer.r()
            }
            val setMeasurePolicy = G0.e_2.a_2.f
            D6.g_2.z(setMeasurePolicy, composer, boxPolicy)
            val setLocals = G0.e_2.a_2.e_4
            D6.g_2.z(setLocals, composer, boxLocals)
            val setKeyHash = G0.e_2.a_2.g
            if (composer.p() || composer.g() != boxKeyHash) {
                N2.g_2.d(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = G0.e_2.a_2.d_4
            D6.g_2.z(setModifier, composer, boxModifier)

            // Inner column node
            val columnPolicy = z.m_2.a(z.b_2.c, h0.b_2.a_2.m, composer, 0)
            val columnKeyHash = composer.B()
            val columnLocals = composer.q()
            val columnModifier = h0.g_2.c(composer, modifier)
            if (composer.G() == null) {
                V.K0_2.b()
            }
            composer.y()
            if (composer.p()) {
                composer.J(nodeFactory)
            } else {
                composer.r()
            }
            D6.g_2.z(setMeasurePolicy, composer, columnPolicy)
            D6.g_2.z(setLocals, composer, columnLocals)
            if (composer.p() || composer.g() != columnKeyHash) {
                N2.g_2.d(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            D6.g_2.z(setModifier, composer, columnModifier)

            val pagerState = this.pagerState
            val pageIndex = pagerState.d()
            val item: NavigationItem = if (pageIndex > (uiState.getValue() as BrowserUiState).homeExtraBottoms.size - 1)
                (uiState.getValue() as BrowserUiState).homeExtraBottoms.last()
            else
                (uiState.getValue() as BrowserUiState).homeExtraBottoms.get(pagerState.d())
            val label = item.label
            holder.e(
                label,
                d0.b_2.c(
                    -1746403833,
                    NavItemContent(
                        item, navigator, shortsNavigator, proxyModel, onUrlChanged,
                        onBackClick, onRefresh, onSearchClick, onShortsClick, downloadViewModel,
                        onHotClick, onProfileClick, hotShortsModel, onTabSelected, gossipModel,
                        onPageChanged, pagerState, bottomBarConfig
                    ),
                    composer
                ),
                composer,
                560
            )
            composer.F()
            val info = updateInfoState.getValue() as UpdateInfo?
            if (info == null) {
                composer.I(-876413514)
            } else {
                composer.I(-876413513)
                val dialogShown = this.updateDialogShown
                UpdateDialog(
                    dialogShown.getValue(),
                    L.u_2.j("发现新版本 ", info.versionName),
                    info.content,
                    info.url,
                    StartupTask(info, navigator, dialogShown, 1),
                    composer,
                    0
                )
            }
            composer.w()
            composer.F()
        }
    }
}
