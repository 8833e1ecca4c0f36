package com.daldaro.browser.feed

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import app.ui.category.CategoryViewModel
import com.daldaro.browser.ui.shorts.hot.HotShortsViewModel
import com.daldaro.browser.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shorts.screen.ShortsScreen

/** The VLOG tab, in its own JVM: a player left by another test never lets Compose idle. */
@RunWith(RobolectricTestRunner::class)
class VlogTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun vlogTabStartsOnItsSecondTab_hotShowsTheGrid_aCardOpensItsIndex() {
        useServer()
        var opened = -1
        val hot = HotShortsViewModel()
        hostScreen { ShortsScreen(null, hot, { opened = it }, {}) }
        compose.waitForText("新闻")                          // 推荐: the first link group
        compose.onNodeWithText("热门").performClick()
        compose.waitForText("City walk in the rain")
        compose.onNodeWithText("City walk in the rain").performClick()
        assertEquals(2, opened)
        compose.onNode(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToIndex(14)   // near the end: the next page
        waitUntil { hot.uiStateFlow.value.shortsList.size == 30 }
    }

    @Test
    fun vlogTabShowsTheCallersCategoryModel() {
        useServer()
        val model = CategoryViewModel()
        hostScreen { ShortsScreen(model, HotShortsViewModel(), {}, {}) }
        compose.waitForText("新闻")                          // 推荐 loaded into the model the caller passed
        assertNotNull(model.state.value.group)
    }
}
