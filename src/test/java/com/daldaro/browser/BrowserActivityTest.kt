package com.daldaro.browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The URLs that the WebViews shown in [activity] last loaded. */
fun loadedUrls(activity: BrowserActivity): List<String> {
    val found = mutableListOf<String>()
    fun walk(view: android.view.View) {
        if (view is WebView) shadowOf(view).lastLoadedUrl?.let { found += it }
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(activity.window.decorView)
    return found
}

@RunWith(RobolectricTestRunner::class)
class BrowserActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var controller: ActivityController<BrowserActivity>? = null

    @Before
    fun setUp() {
        StubServer.use()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun launch(intent: Intent? = null): BrowserActivity =
        Robolectric.buildActivity(BrowserActivity::class.java, intent).also { controller = it }.setup().get()

    private fun waitForText(text: String) = compose.waitUntil(60_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun homeShowsTheServersLinkGroupsAndTabsAndALinkOpensTheBrowser() {
        val activity = launch()
        waitForText("常用网站")
        waitUntil { "\"url\":\"active\"" in StubServer.get("/stub/reports") }   // the foreground's active report
        listOf("VLOG", "吃瓜", "我的", "小说").forEach { waitForText(it) }
        compose.onAllNodesWithText("新闻").onFirst().performClick()
        compose.waitUntil(60_000) { loadedUrls(activity).contains("https://example.org/news") }
    }

    @Test
    fun anIntentWithAUrlOpensItInTheBrowser() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), BrowserActivity::class.java)
            .setData(Uri.parse("https://example.org/from-intent"))
        val activity = launch()
        controller!!.newIntent(intent)
        compose.waitUntil(60_000) { loadedUrls(activity).contains("https://example.org/from-intent") }
    }

    @Test
    fun backOnceToastsAndTwiceWithinTwoSecondsLeaves() {
        val activity = launch()
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(activity.getString(R.string.press_back_to_exit), ShadowToast.getTextOfLatestToast())
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(shadowOf(activity).isTaskMovedToBack)
    }

    @Test
    fun withALockSetTheCalculatorShowsUntilThePassword() {
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_user", Context.MODE_PRIVATE)
            .edit().putString("lock_password", "1234").putBoolean("lock_enable", true).commit()
        launch()
        waitForText("DEL")
        "1234=".forEach { compose.onAllNodesWithText(it.toString()).onFirst().performClick() }
        waitForText("常用网站")
    }
}
