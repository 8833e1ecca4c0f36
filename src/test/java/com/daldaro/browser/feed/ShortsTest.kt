package com.daldaro.browser.feed

import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import app.browser.ui.MUTE
import app.download.ui.ComparatorOrSubmitAction
import com.daldaro.browser.ui.shorts.hot.HotShortsPlayer
import com.daldaro.browser.ui.shorts.hot.HotShortsViewModel
import com.daldaro.browser.waitUntil
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSurfaceViewWithSurface::class])
class ShortsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun loaded(vm: HotShortsViewModel, size: Int) =
        waitUntil { !vm.uiStateFlow.value.shortsLoading && vm.uiStateFlow.value.shortsList.size == size }

    @Test
    fun hotPagesCountFromOne_untilAnEmptyPage() {
        useServer()
        val vm = HotShortsViewModel()
        vm.loadShorts(true); loaded(vm, 15)
        vm.loadShorts(false); loaded(vm, 30)
        vm.loadShorts(false); loaded(vm, 40)
        vm.loadShorts(false); waitUntil { vm.uiStateFlow.value.shortsEnd }
        assertEquals((1..40).toList(), vm.uiStateFlow.value.shortsList.map { it.id })
        vm.loadShorts(true); loaded(vm, 15)                 // a refresh starts over: not at the end any more
        assertFalse(vm.uiStateFlow.value.shortsEnd)
    }

    @Test
    fun likeTogglesOnTheServer() {
        useServer()
        val vm = HotShortsViewModel()
        vm.loadShorts(true); loaded(vm, 15)
        val first = vm.uiStateFlow.value.shortsList[0]
        ComparatorOrSubmitAction(vm, 1).invoke(first, true)
        waitUntil { vm.uiStateFlow.value.shortsList[0].isLike }
        assertEquals(first.click + 1, vm.uiStateFlow.value.shortsList[0].click)
        ComparatorOrSubmitAction(vm, 1).invoke(first, false)
        waitUntil { !vm.uiStateFlow.value.shortsList[0].isLike }
        assertEquals(first.click, vm.uiStateFlow.value.shortsList[0].click)
    }

    @Test
    fun player_playsTheChosenShort_likesIt_keepsMute_reportsAds() {
        installPassThroughVideoDecoder()
        useServer()
        val vm = HotShortsViewModel()
        vm.loadShorts(true); loaded(vm, 15)
        var screen = hostScreen { HotShortsPlayer(vm, 2) {} }
        compose.waitForText("@ 旅行者")                      // the third short's page
        // its video plays: the first frame is drawn, and it is reported as viewed
        waitUntil { reports("/app/api/v1/fs/look").any { "\"id\":\"3\"" in it } }
        val clickable = { compose.onAllNodes(hasClickAction()) }
        clickable()[1].performClick()                       // the heart
        waitUntil { reports("/app/api/v1/fs/like").any { "\"id\":\"3\",\"is_click\":\"1\"" in it } }
        assertTrue(MMKV.defaultMMKV().getBoolean(MUTE, true))
        clickable()[2].performClick()                       // the mute toggle
        assertFalse(MMKV.defaultMMKV().getBoolean(MUTE, true))
        screen.pause().stop().destroy()

        var opened: String? = null
        screen = hostScreen { HotShortsPlayer(vm, 7) { opened = it } }   // an image ad
        waitUntil { reports("/app/api/v1/push/clickAd").any { "\"home\":\"8\",\"type\":\"2\"" in it } }
        clickable()[0].performClick()
        waitUntil { reports("/app/api/v1/push/clickAd").any { "\"home\":\"8\",\"type\":\"1\"" in it } }
        assertEquals("https://example.org/promo/1", opened)
        screen.pause().stop().destroy()

        screen = hostScreen { HotShortsPlayer(vm, 0) {} }   // a double tap on the video likes it
        compose.waitForText("@ 小鱼")
        compose.onRoot().performTouchInput { doubleClick() }
        compose.mainClock.advanceTimeByFrame()              // the heart's frame: the double tap is seen
        waitUntil { reports("/app/api/v1/fs/like").any { "\"id\":\"1\",\"is_click\":\"1\"" in it } }
        screen.pause().stop().destroy()

        hostScreen { HotShortsPlayer(vm, 2) {} }            // reopened: the toggle starts from the kept "off"
        compose.waitForText("@ 旅行者")
        clickable()[2].performClick()
        assertTrue(MMKV.defaultMMKV().getBoolean(MUTE, false))
    }
}
