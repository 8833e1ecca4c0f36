package com.daldaro.browser.vm

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.browser.home.BrowserNavGraphDestroyAction
import app.browser.home.BrowserNavGraphStartAction
import app.feed.actions.ProxyEnableAction
import app.home.HomeScreen
import app.home.flow.ProxyToggleHandler
import app.logging.Logger
import com.daldaro.browser.StubServer
import com.daldaro.browser.dto.ProfileItem
import com.daldaro.browser.waitUntil
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.runCurrent
import network.ApiClient2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProxyTest {
    @get:Rule
    @OptIn(ExperimentalTestApi::class)
    // Effects resume on the test thread, as on the app's main thread (the default dispatcher resumes them on
    // whichever thread finishes their IO, racing the picker's list against its layout).
    val rule = createEmptyComposeRule(StandardTestDispatcher())

    private val activity by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get() }
    private lateinit var vm: ProxyViewModel

    @Before
    fun setUp() {
        ApiClient2.instance().setBaseUrl(StubServer.use())
        JsonMapper.isProxyRunning = false
        JsonMapper.trafficMonitorEnabled.set(false)
        JsonMapper.searchEngine = SearchEngine.BAIDU
        vm = ProxyViewModel()
        BrowserNavGraphStartAction(Logger(), vm, activity)()
    }

    @After
    fun tearDown() {
        BrowserNavGraphDestroyAction(Logger(), vm, activity)()
        vm.syncTimer?.cancel()
    }

    /** main_route's home screen with this view model; its home tab shows the switch above 开启翻墙. */
    private fun showHome() = activity.setContent {
        HomeScreen(viewModel(), vm, {}, {}, viewModel(), viewModel(), viewModel(), viewModel(), {}, {}, {}, {}, {}, {}, { _, _ -> })
    }

    /** The switch: the one clickable beside 开启翻墙 without text. */
    private val switch get() = rule.onNode(hasClickAction() and hasAnySibling(hasText("开启翻墙")) and !hasText("", substring = true))

    private fun openPickerAndMeasure() {
        showHome()
        rule.waitUntil(60_000) { rule.onAllNodesWithText("开启翻墙").fetchSemanticsNodes().isNotEmpty() }
        switch.performClick()
        rule.onNodeWithText("选择线路").assertExists()
        rule.waitUntil(60_000) { vm.uiState.value.proxyLines.size == 2 && vm.uiState.value.proxyLines.all { it.second != 0L } }
        rule.waitForIdle()
    }

    private fun startFirstLine() {
        rule.onNodeWithText("高速线路1").performClick()
        rule.onNodeWithText("确定").performClick()
        waitUntil { vm.searchState.value.isProxy }
        rule.waitForIdle()
        rule.onNodeWithText("已开启翻墙浏览").assertExists()
    }

    @Test
    fun switchOnOpensThePickerWithTheLinesAndTheirDelays() {
        openPickerAndMeasure()
        assertEquals(2, rule.onAllNodesWithText("12*****.1").fetchSemanticsNodes().size)
        rule.onNodeWithText("高速线路2").assertExists()
        rule.onNodeWithText("未知").assertExists()
        val delay = vm.uiState.value.proxyLines[0].second
        assertTrue(delay > 0)
        rule.onNodeWithText("${delay}ms").assertExists()
        assertEquals(-1L, vm.uiState.value.proxyLines[1].second)
    }

    @Test
    fun confirmingALineStartsTheProxyAndTurnsTheSearchToGoogle() {
        openPickerAndMeasure()
        startFirstLine()
        rule.onNodeWithText("选择线路").assertDoesNotExist()
        assertEquals(SearchEngine.GOOGLE, vm.searchState.value.searchEngine)
        assertEquals(SearchEngine.GOOGLE, JsonMapper.searchEngine)
        assertTrue(JsonMapper.isProxyRunning)
        assertFalse(vm.actionState.value.isOpening)
        assertEquals("127.0.0.1", vm.uiState.value.activeProfile?.server)
    }

    @Test
    fun switchOffStopsTheProxy() {
        // The engine's status broadcasts reach a receiver that other apps cannot send to.
        val entry = shadowOf(activity.application).registeredReceivers.first { it.broadcastReceiver === vm.receiver }
        assertEquals(Context.RECEIVER_NOT_EXPORTED, entry.flags and (Context.RECEIVER_EXPORTED or Context.RECEIVER_NOT_EXPORTED))
        openPickerAndMeasure()
        startFirstLine()
        switch.performClick()
        waitUntil { !vm.searchState.value.isProxy }
        assertTrue(ShadowToast.showedToast("正在关闭VPN..."))
        assertEquals(SearchEngine.BAIDU, vm.searchState.value.searchEngine)
        assertFalse(JsonMapper.isProxyRunning)
        assertFalse(vm.actionState.value.isStopping)
        assertNull(vm.syncTimer)
        rule.waitUntil(60_000) { rule.onAllNodesWithText("搜你想搜的").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("选择线路").assertDoesNotExist()
    }

    @Test
    fun usedUpTrafficStopsTheRunningProxy() {
        StubServer.post("/stub/set?key=flow.down&value=10737418240")
        val line = ProfileItem(ProtocolType.VMESS, "127.0.0.1", "9")
        vm.viewModelScope.launch { vm.EnableProxyCoroutine(line) }
        waitUntil { ShadowToast.showedToast("今日流量已用完,自动关闭代理") }
        waitUntil { !JsonMapper.isProxyRunning && vm.syncTimer == null }
        assertFalse(vm.searchState.value.isProxy)
        assertEquals(SearchEngine.BAIDU, JsonMapper.searchEngine)
    }

    @Test
    fun trafficLoadsForTheSettingsTab() {
        vm.setEnabled(false)
        waitUntil { vm.uiState.value.proxyLines.size == 2 }
        assertEquals(10737418240L, vm.uiState.value.total)
        assertEquals(52428800L + 209715200L, vm.uiState.value.cost)
        assertEquals("127.0.0.1", vm.uiState.value.proxyLines[1].first.server)
        assertFalse(vm.uiState.value.isLoading)
    }

    @Test
    fun aSpeedTestStaysOnUntilEveryLineIsMeasured() {
        vm.setEnabled(false)
        waitUntil { vm.uiState.value.proxyLines.size == 2 }
        val scope = TestScope() // the test resumes the measuring coroutine only when told
        val job = scope.launch { vm.SpeedTestCoroutine() }
        scope.runCurrent()
        assertTrue(vm.uiState.value.isSpeedTesting)
        waitUntil { scope.runCurrent(); job.isCompleted }
        assertFalse(vm.uiState.value.isSpeedTesting)
        assertTrue(vm.uiState.value.proxyLines.all { it.second != 0L })
    }

    @Test
    fun aNetworkComingBackSyncsTheRunningProxysTraffic() {
        val network = activity.getSystemService(android.net.ConnectivityManager::class.java)!!.activeNetwork!!
        vm.networkCallback!!.onAvailable(network)
        JsonMapper.isProxyRunning = true
        vm.networkCallback!!.onAvailable(network)
        waitUntil { vm.uiState.value.total > 0 }
        assertEquals(52428800L + 209715200L, vm.uiState.value.cost)
        assertTrue(vm.uiState.value.proxyLines.isEmpty())
    }

    @Test
    fun confirmToastsSayWhyNothingStarts() {
        val dismissed = mutableListOf<Any?>()
        val selected = mutableStateOf<ProfileItem?>(null)
        val confirm = ProxyEnableAction(vm, { r: Any? -> dismissed.add(r) }, selected, 1)
        confirm()
        assertEquals("请先选择线路", ShadowToast.getTextOfLatestToast())
        assertTrue(dismissed.isEmpty())

        selected.value = ProfileItem(ProtocolType.VMESS, "127.0.0.1", "9")
        JsonMapper.proxyNotNeeded = true
        confirm()
        assertEquals("当前环境无需开启代理", ShadowToast.getTextOfLatestToast())
        JsonMapper.proxyNotNeeded = false

        vm.uiState.value = vm.uiState.value.copy(cost = 5, total = 5)
        confirm()
        assertEquals("今日流量已用完,代理开启失败", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf<Any?>(true, true), dismissed)
        assertFalse(vm.actionState.value.isOpening)
    }

    @Test
    fun switchOnWhileStartingOnlySaysSo() {
        vm.actionState.value = ProxyViewModel.ProxyActionState(isOpening = true)
        val picker = mutableStateOf(false)
        ProxyToggleHandler(vm, mutableStateOf(vm.actionState.value), picker).onProxyToggled(true)
        assertEquals("代理正在启动中...", ShadowToast.getTextOfLatestToast())
        assertFalse(picker.value)
    }
}
