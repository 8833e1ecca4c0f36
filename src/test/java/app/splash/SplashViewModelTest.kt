package app.splash

import androidx.test.core.app.ApplicationProvider
import app.config.AppUrlConfig
import app.database.ApiServer
import com.daldaro.browser.StubServer
import com.daldaro.browser.base.database.KVDatabase
import com.daldaro.browser.components.LoadingState
import com.daldaro.browser.database.AppDatabase
import com.daldaro.browser.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {
    private lateinit var base: String

    @Before
    fun setUp() {
        base = StubServer.use()
    }

    private fun load(): SplashViewModel {
        val viewModel = SplashViewModel()
        viewModel.loadData(ApplicationProvider.getApplicationContext())
        waitUntil { viewModel.uiState.value.loading }
        return viewModel
    }

    @Test
    fun loadChoosesServerLogsInPreloadsAndShowsSplashAd() {
        val viewModel = load()
        val kv = KVDatabase.getInstance()
        assertTrue(AppDatabase.instance().serverDao().getAll().any { it.host.startsWith("127.0.0.1:") && !it.host.endsWith(":9") })
        assertTrue(kv.getString("token").isNotEmpty())
        assertEquals(kv.getString("token"), AppUrlConfig.token)
        assertTrue(kv.getString("user").contains("username"))
        assertTrue(kv.getString("/app/api/v1/home/typeList").contains("url"))
        assertTrue(kv.getString("/app/api/v1/home/bottom").contains("小说"))
        assertTrue(kv.getString("index_ad").contains("ad_index_1.png"))
        assertEquals("$base/media/ad_splash.png", viewModel.uiState.value.ad?.icon)
        assertEquals(LoadingState.Idle, viewModel.loadingState.value)
    }

    @Test
    fun unreachableSavedServerIsMarkedAndBootstrapListUsed() {
        val dao = AppDatabase.instance().serverDao()
        dao.upsert(ApiServer(0, "127.0.0.1:9", "http", true))
        load()
        val servers = dao.getAll()
        assertFalse(servers.first { it.host == "127.0.0.1:9" }.isDefault)
        assertNotNull(servers.firstOrNull { it.host.startsWith("127.0.0.1:") && !it.host.endsWith(":9") && it.isDefault })
    }

    @Test
    fun withoutSplashAdTheSplashEndsWithNoAd() {
        StubServer.post("/stub/set?key=ads.kp&value=%5B%5D")
        KVDatabase.getInstance().put("splash_ad", "")
        assertEquals(null, load().uiState.value.ad)
    }

    @Test
    fun countdownEndsAndDropsTheAd() {
        val viewModel = load()
        viewModel.counter.value = 1
        viewModel.startCountdown()
        waitUntil { viewModel.uiState.value.ad == null }
        assertEquals(0, viewModel.countdown.value)
    }
}
