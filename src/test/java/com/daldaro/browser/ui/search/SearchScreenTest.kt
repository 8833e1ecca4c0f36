package com.daldaro.browser.ui.search

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import app.text.UrlText
import com.daldaro.browser.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun typedAddressOpensWithSchemeAndBackLeaves() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var opened: String? = null
        var left = false
        activity.setContent { SearchScreen(onQueryChange = { opened = UrlText.toWebUrl(it) }, onBack = { left = true }) }
        rule.waitForIdle()
        rule.onNode(hasSetTextAction()).performTextInput("example.org")
        rule.onNode(hasText("example.org") and !hasSetTextAction()).assertExists()
        rule.onNode(hasSetTextAction()).performImeAction()
        assertEquals("https://example.org", opened)
        rule.onNodeWithContentDescription("返回").performClick()
        waitUntil { rule.waitForIdle(); left }
    }

    @Test
    fun textIsAnAddressOrASearch() {
        assertTrue(UrlText.looksLikeUrl("example.org"))
        assertFalse(UrlText.looksLikeUrl("two words"))
        assertEquals("https://www.baidu.com/s?wd=two+words", UrlText.toWebUrl("two words"))
        assertEquals("http://example.org/a", UrlText.toWebUrl("http://example.org/a"))
    }
}
