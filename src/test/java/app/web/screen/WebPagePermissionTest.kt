package app.web.screen

import android.Manifest
import android.net.Uri
import android.webkit.PermissionRequest
import com.daldaro.browser.waitUntil
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
/** In its own class (so its own JVM): a second page test in one JVM stops compose getting idle; see the report. */
class WebPagePermissionTest : WebScreenTestBase() {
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
