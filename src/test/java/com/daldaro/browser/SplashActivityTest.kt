package com.daldaro.browser

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.browser.ui.LoadingDialog
import com.daldaro.browser.components.LoadingDialogDirection
import com.daldaro.browser.feed.hostScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var controller: ActivityController<SplashActivity>? = null

    @Before
    fun setUp() {
        StubServer.use()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun launch(): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java).also { controller = it }.setup().get()

    private fun nextStarted(): Intent? = shadowOf(ApplicationProvider.getApplicationContext<BrowserApplication>()).nextStartedActivity

    private fun waitForText(text: String) = compose.waitUntil(60_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun splashAdCountsDownAndSkipGoesHome() {
        val activity = launch()
        waitForText("s进入首页")
        compose.onNodeWithText("进入首页", substring = true).performClick()
        val intent = nextStarted()!!
        assertEquals(BrowserActivity::class.java.name, intent.component!!.className)
        assertNull(intent.data)
        assertTrue(activity.isToMain && activity.isFinishing)
    }

    @Test
    fun loadingDialogDotsRunWithTheClock() {
        compose.mainClock.autoAdvance = false // the dots never stop: the clock moves only when told
        hostScreen { LoadingDialog("加载中") }
        compose.mainClock.advanceTimeByFrame()
        compose.onNodeWithText("加载中").assertExists()
        compose.mainClock.advanceTimeBy(600)
        compose.onNodeWithText("加载中..").assertExists()
    }

    @Test
    fun aHorizontalLoadingDialogPutsTheTextBesideTheSpinner() {
        compose.mainClock.autoAdvance = false
        hostScreen { LoadingDialog("加载中", LoadingDialogDirection.Horizontal) }
        compose.mainClock.advanceTimeByFrame()
        val spinner = compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).getBoundsInRoot()
        assertTrue(compose.onNodeWithText("加载中").getBoundsInRoot().left >= spinner.right)
    }

    @Test
    fun withoutASplashAdItGoesHomeAtOnce() {
        StubServer.post("/stub/set?key=ads.kp&value=%5B%5D")
        launch()
        compose.waitUntil(60_000) { compose.waitForIdle(); nextStarted()?.component?.className == BrowserActivity::class.java.name }
    }

    @Test
    fun tappingTheAdOpensItsUrlInTheMainActivity() {
        launch()
        waitForText("s进入首页")
        compose.onAllNodes(hasClickAction()).onFirst().performClick()
        val intent = nextStarted()!!
        assertEquals(Uri.parse("https://example.org/ad1"), intent.data)
        val main = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup()
        try {
            compose.waitUntil(60_000) { loadedUrls(main.get()).contains("https://example.org/ad1") }
        } finally {
            main.pause().stop().destroy()
        }
    }

    @Test
    fun withoutNetworkThePanelShowsUntilTheNetworkComes() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(manager)
        val network = manager.activeNetwork!!
        connectivity.setActiveNetworkInfo(null)
        launch()
        waitForText("网络连接不可用")
        compose.onNodeWithText("请检查网络设置后重试").assertExists()
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        waitForText("s进入首页")
        assertTrue(compose.onAllNodesWithText("网络连接不可用").fetchSemanticsNodes().isEmpty())
    }
}
