package app.web.screen

import android.Manifest
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.download.ui.DownloadViewModel
import app.network.ApiClient2
import com.daldaro.browser.StubServer
import com.daldaro.browser.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
/** In its own class (so its own JVM): a second page test in one JVM stops compose getting idle; see the report. */
class WebPagePermissionTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val controller by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup() }
    private val activity get() = controller.get()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    @Before
    fun setUp() {
        ApiClient2.getInstance().setBaseUrl(StubServer.use())
        WebViewPool.instance = null
    }

    private fun open(url: String): WebView {
        activity.setContent { WebScreen(url, DownloadViewModel()) }
        rule.waitForIdle()
        return activity.window.decorView.findWebView()!!
    }

    @Test
    fun cameraRequestOfAPageIsGrantedThroughThePermissionLauncher() {
        val webView = open("https://camera.example/")
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        var granted: Array<String>? = null
        val request = object : PermissionRequest() {
            override fun getOrigin(): Uri = Uri.parse("https://camera.example/")
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
            override fun grant(resources: Array<String>) { granted = resources }
            override fun deny() {}
        }
        shadowOf(webView).webChromeClient.onPermissionRequest(request)
        waitUntil { rule.waitForIdle(); granted != null }
        assertArrayEquals(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE), granted)
    }
}
