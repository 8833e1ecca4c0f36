package com.daldaro.browser.feed

import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.daldaro.browser.data.GossipADInfo
import com.daldaro.browser.ui.gossip.GossipScreen
import com.daldaro.browser.ui.gossip.GossipViewModel
import com.daldaro.browser.ui.gossip.detail.GossipDetailViewModel
import com.daldaro.browser.ui.gossip.detail.GossipDetailScreen
import com.daldaro.browser.ui.gossip.list.GossipListViewModel
import network.ApiClient2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class GossipFeedTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun tabShowsTypesAndItems_coverReportedOnce_tapOpensDetail() {
        useServer()
        var opened: Pair<Int, String>? = null
        hostScreen { GossipScreen(model = GossipViewModel(), onTabClick = { id, title -> opened = id to title }, onUrlClick = {}) }
        compose.waitForText("本周热搜榜盘点")
        listOf("热门", "娱乐", "科技", "体育").forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithText("2024-05-26 • 热门").assertExists()
        compose.waitUntil(10_000) { reports("/app/api/v1/push/clickAd").any { "\"home\":\"1\"" in it } }
        compose.onNodeWithText("本周热搜榜盘点").performClick()
        compose.waitUntil(10_000) { reports("/app/api/v1/push/clickAd").any { "\"home\":\"2\",\"type\":\"1\"" in it } }
        assertEquals(2 to "本周热搜榜盘点", opened)
        assertEquals(1, reports("/app/api/v1/push/clickAd").count { "\"home\":\"1\",\"type\":\"2\"" in it })
    }

    @Test
    fun listPagesUntilAnEmptyPage_andReportsAnItemOnce() {
        useServer()
        val vm = GossipListViewModel()
        vm.fetch(0, "")
        waitUntilState { !vm.state.value.gossipsLoading && vm.state.value.list.size == 15 }
        vm.fetch(vm.state.value.list.size, "")
        waitUntilState { !vm.state.value.gossipsLoading && vm.state.value.list.size == 24 }
        assertEquals((1..24).toList(), vm.state.value.list.map { it.id })
        vm.fetch(24, "")
        waitUntilState { vm.state.value.gossipsEnd }
        val item = vm.state.value.list.first()
        repeat(3) { vm.reportShow(item) }
        com.daldaro.browser.waitUntil { reports("/app/api/v1/push/clickAd").isNotEmpty() }
        Thread.sleep(300)
        assertEquals(1, reports("/app/api/v1/push/clickAd").size)
    }

    @Test
    fun detailShowsTextAndAds_adClickReportedAndOpened_retryAfterFailure() {
        val base = useServer()
        ApiClient2.getInstance().setBaseUrl("http://127.0.0.1:9")   // nothing listens there
        val vm = GossipDetailViewModel()
        var ad: GossipADInfo? = null
        hostScreen { GossipDetailScreen(gossipId = 1, title = "t", viewModel = vm, onNavigateUp = {}, onAdsItemClick = { ad = it }) }
        compose.waitForText("重试")
        ApiClient2.getInstance().setBaseUrl(base)
        compose.onNodeWithText("重试").performClick()
        compose.waitForText("Live notes from the launch event.", substring = true)
        compose.onNodeWithText("发布会图文直播：新品一览").assertExists()
        compose.onNodeWithContentDescription("回到顶部").assertExists()
        compose.onNodeWithText("天气助手").performScrollTo().performClick()
        compose.waitUntil(10_000) { reports("/app/api/v1/push/clickAd").any { "\"home\":\"201\",\"type\":\"1\"" in it } }
        assertEquals("https://example.org/app/weather", ad?.url)
        assertTrue(reports("/app/api/v1/push/clickAd").any { "\"home\":\"203\",\"type\":\"2\"" in it })
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun onADenseScreenTheTopButtonStartsAtTheRightAndAdsOnScreenAreReported() {
        useServer()
        hostScreen { GossipDetailScreen(gossipId = 1, title = "t", viewModel = GossipDetailViewModel(), onNavigateUp = {}, onAdsItemClick = {}) }
        compose.waitForText("Live notes from the launch event.", substring = true)
        assertTrue(compose.onNodeWithContentDescription("回到顶部").getUnclippedBoundsInRoot().left > 160.dp)
        compose.onNodeWithText("天气助手").performScrollTo()
        compose.waitUntil(10_000) { reports("/app/api/v1/push/clickAd").any { "\"home\":\"201\",\"type\":\"2\"" in it } }
    }

    private fun waitUntilState(condition: () -> Boolean) = com.daldaro.browser.waitUntil(condition = condition)
}
