package com.daldaro.browser.feed

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import com.daldaro.browser.ui.gossip.detail.GossipDetailViewModel
import com.daldaro.browser.ui.gossip.detail.applySystemBarStyle
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GossipVideoTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun detailVideoPrepares_andPlays() {
        installPassThroughVideoDecoder()
        useServer()
        hostScreen { applySystemBarStyle(gossipId = 1, title = "t", viewModel = GossipDetailViewModel(), onNavigateUp = {}, onAdsItemClick = {}) }
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("播放").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("播放").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("00:01").fetchSemanticsNodes().isNotEmpty() }
    }
}
