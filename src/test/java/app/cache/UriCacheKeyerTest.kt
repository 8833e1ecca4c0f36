package app.cache

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import coil.request.Options
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class UriCacheKeyerTest {
    @Test
    @Config(qualifiers = "night")
    fun resourceUrisKeyTheNightModeOthersTheirText() {
        val options = Options(ApplicationProvider.getApplicationContext<Context>())
        val resource = Uri.parse("android.resource://com.daldaro.browser/drawable/icon")
        assertEquals("$resource-${Configuration.UI_MODE_NIGHT_YES}", UriCacheKeyer().key(resource, options))
        val web = Uri.parse("https://example.com/a.png")
        assertEquals(web.toString(), UriCacheKeyer().key(web, options))
    }
}
