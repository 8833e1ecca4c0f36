package com.daldaro.browser.feed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import com.daldaro.browser.ui.gossip.detail.GossipDetailViewModel
import com.daldaro.browser.ui.gossip.detail.GossipDetailScreen
import com.daldaro.browser.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GossipVideoTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun detailVideoGetsReady_withItsDuration_andThePlayButtonStartsIt() {
        installPassThroughVideoDecoder()
        useServer()
        hostScreen { GossipDetailScreen(gossipId = 1, title = "t", viewModel = GossipDetailViewModel(), onNavigateUp = {}, onAdsItemClick = {}) }
        // ready: the play button and the controls with the file's 5 s duration
        waitUntil { compose.onAllNodesWithContentDescription("播放").fetchSemanticsNodes().isNotEmpty() }
        waitUntil { compose.onAllNodesWithText("00:05").fetchSemanticsNodes().isNotEmpty() }
        // the seek bar's thumb follows a drag before it is let go
        val seekBar = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performScrollTo()
        seekBar.performTouchInput { down(percentOffset(0.25f, 0.5f)); moveTo(center) }
        repeat(2) { compose.mainClock.advanceTimeByFrame() }   // the drag is handled, then drawn
        assertEquals(0.5f, seekBar.fetchSemanticsNode().config[SemanticsProperties.ProgressBarRangeInfo].current, 0.1f)
        seekBar.performTouchInput { up() }
        compose.onNodeWithContentDescription("播放").performScrollTo().performClick()
        waitUntil { compose.onAllNodesWithContentDescription("播放").fetchSemanticsNodes().isEmpty() }
    }
}
