package com.daldaro.browser.feed

import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.daldaro.browser.ui.gossip.detail.GossipDetailViewModel
import com.daldaro.browser.ui.gossip.detail.applySystemBarStyle
import com.daldaro.browser.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GossipVideoTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun detailVideoPrepares_playsOnTap_andShowsItsTime() {
        installPassThroughVideoDecoder()
        useServer()
        hostScreen { applySystemBarStyle(gossipId = 1, title = "t", viewModel = GossipDetailViewModel(), onNavigateUp = {}, onAdsItemClick = {}) }
        waitUntil { compose.onAllNodesWithContentDescription("播放").fetchSemanticsNodes().isNotEmpty() }
        val video = compose.onNodeWithContentDescription("播放").fetchSemanticsNode().boundsInRoot.center
        compose.onNodeWithContentDescription("播放").performClick()
        // the time labels show with the controls, which a tap on the video brings back
        waitUntil {
            println("PROBE " + compose.onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes().size + " " + listOf("00:00","00:01","00:02","00:03","00:04","00:05").filter { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() })
            compose.onAllNodesWithText("00:02").fetchSemanticsNodes().size == 1 &&
                compose.onAllNodesWithText("00:05").fetchSemanticsNodes().size == 1 ||
                false.also { compose.onRoot().performTouchInput { click(video) } }
        }
    }
}
