package com.daldaro.browser.ui.search

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import app.text.UrlText
import com.daldaro.browser.BrowserActivity
import com.daldaro.browser.StubServer
import com.daldaro.browser.loadedUrls
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** search_route as the app joins it: the home's search bar opens it, Go opens web_route. */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private var controller: ActivityController<BrowserActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun activity(): BrowserActivity = controller?.get() ?: run {
        StubServer.use()
        Robolectric.buildActivity(BrowserActivity::class.java).also { controller = it }.setup().get()
    }

    private fun openSearch() {
        activity()
        rule.waitUntil(60_000) { rule.onAllNodes(hasText("搜你想搜的")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("搜你想搜的").performClick()
        rule.waitForIdle()
    }

    /** Types [text] on search_route, presses Go and gives the URL that web_route loads. */
    private fun submit(text: String): String {
        rule.onNode(hasSetTextAction()).performTextInput(text)
        rule.onNode(hasSetTextAction()).performImeAction()
        rule.waitUntil(60_000) { loadedUrls(activity()).isNotEmpty() }
        return loadedUrls(activity()).single()
    }

    @Test
    fun wordsOpenTheEnginesSearchAndBackLeaves() {
        openSearch()
        rule.onNodeWithContentDescription("返回").performClick()
        rule.waitUntil(60_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
        openSearch()
        assertEquals("https://www.baidu.com/s?wd=bars+query", submit("bars query"))
    }

    @Test
    fun anAddressWithoutSchemeOpensWithHttps() {
        openSearch()
        assertEquals("https://bars.example.net/typed", submit("bars.example.net/typed"))
    }

    @Test
    fun textIsAnAddressOrASearch() {
        assertTrue(UrlText.looksLikeUrl("example.org"))
        assertFalse(UrlText.looksLikeUrl("two words"))
        assertEquals("https://www.baidu.com/s?wd=two+words", UrlText.toWebUrl("two words"))
        assertEquals("http://example.org/a", UrlText.toWebUrl("http://example.org/a"))
    }
}
