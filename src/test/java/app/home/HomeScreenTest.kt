package app.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import network.ApiClient2
import androidx.lifecycle.viewmodel.compose.viewModel
import app.browser.home.BrowserViewModel
import app.ui.category.CategoryViewModel
import app.web.screen.WebReportViewModel
import com.daldaro.browser.StubServer
import com.daldaro.browser.base.database.KVDatabase
import com.daldaro.browser.data.HomeAD
import com.daldaro.browser.data.HomeADMedia
import com.daldaro.browser.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import serialization.ListSerializer

/** main_route's HomeScreen against the stand-in server: tabs, link groups, tab reports, the ad dialog. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = closeHosts()

    private val opened = mutableListOf<String>()
    private var categoryOpened = 0
    private lateinit var categoryViewModel: CategoryViewModel
    private lateinit var reportViewModel: WebReportViewModel

    private fun start(waitForLinks: Boolean = true) {
        host {
            categoryViewModel = viewModel()
            reportViewModel = viewModel()
            HomeScreen(
                viewModel<BrowserViewModel>(), viewModel(), { opened += it }, {}, viewModel(), categoryViewModel,
                viewModel(), viewModel(), { categoryOpened++ }, {}, {}, {}, {}, {}, { _, _ -> },
            )
        }
        if (waitForLinks) waitUntil { compose.onAllNodesWithText("新闻").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun homeTabShowsTabsAndLinkGroups_aLinkOpensItsUrl_moreOpensUrlOrCategory() {
        ApiClient2.instance().setBaseUrl(StubServer.use())
        start()
        for (tab in listOf("VLOG", "看世界", "吃瓜", "小说", "漫画", "我的")) {
            assertTrue(tab, compose.onAllNodesWithText(tab).fetchSemanticsNodes().isNotEmpty())
        }
        compose.onNodeWithText("新闻").performClick()
        assertEquals("https://example.org/news", opened.last())

        val more = compose.onAllNodesWithText("更多")
        more[1].performScrollTo().performClick() // 热门推荐 has its own URL
        assertEquals("https://example.org/hot", opened.last())
        more[0].performScrollTo().performClick() // 常用网站 has none: load it into the category page and open it
        assertEquals(1, categoryOpened)
        waitUntil { categoryViewModel.state.value.group?.id == 1 }

        // A refresh that fails (the server gone) keeps the groups shown.
        ApiClient2.instance().setBaseUrl("http://127.0.0.1:1")
        compose.onNodeWithText("看世界").performClick()
        val end = System.currentTimeMillis() + 2000
        waitUntil { System.currentTimeMillis() > end }
        compose.onNodeWithText("新闻").assertExists()
    }

    @Test
    fun tabSelectionReportsThePageAndTimesWebTabs() {
        ApiClient2.instance().setBaseUrl(StubServer.use())
        start()
        compose.onNodeWithText("吃瓜").performClick()
        compose.onAllNodesWithText("小说").onLast().performClick() // the tab (a link has that name too)
        assertNotNull(reportViewModel.reportTimer)
        compose.onNodeWithText("我的").performClick()
        assertEquals(null, reportViewModel.reportTimer)
        waitUntil { reports().any { "\"url\":\"mine\"" in it } }
        val all = reports()
        assertTrue(all.any { "\"url\":\"gossip\"" in it })
        assertTrue(all.any { "\"url\":\"https://example.org/novel\"" in it && "\"home\":\"101\"" in it })
    }

    @Test
    fun homeAdsShowOneAtATime_closeShowsTheNext_aTapReportsAndOpens() {
        ApiClient2.instance().setBaseUrl(StubServer.use())
        val base = StubServer.baseUrl
        val ads = HomeAD("index", listOf(HomeADMedia(1, "https://example.org/ad1", "$base/media/ad_index_1.png"),
            HomeADMedia(2, "https://example.org/ad2", "$base/media/ad_index_2.png")))
        KVDatabase.getInstance().put("index_ad", ListSerializer.toJson(ads))
        start(waitForLinks = false)
        waitUntil { compose.onAllNodesWithContentDescription("关闭").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("关闭").performClick() // the top of the stack closes
        waitUntil { compose.onAllNodesWithContentDescription("广告").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("广告").performClick() // the next one: tapped
        assertEquals("https://example.org/ad1", opened.last())
        compose.onAllNodesWithContentDescription("广告").assertCountEquals(0)
        waitUntil { reports().any { "\"home\":\"1\"" in it && "\"url\":\"https://example.org/ad1\"" in it } }
    }
}
