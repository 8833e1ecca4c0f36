package app.uri.resolve

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import coil.request.Options
import com.daldaro.browser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UriMappersTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val options = Options(context)

    @Test
    fun fileUrisMapToFilesOthersToNothing() {
        assertEquals(File("/sdcard/a.png"), FileUriMapper().map(Uri.parse("file:///sdcard/a.png"), options))
        assertEquals(File("/data/b.png"), FileUriMapper().map(Uri.parse("/data/b.png"), options))
        assertNull(FileUriMapper().map(Uri.parse("https://example.com/a.png"), options))
        assertNull(FileUriMapper().map(Uri.parse("content://media/1"), options))
    }

    @Test
    fun resourceNameUrisMapToTheirIds() {
        val name = context.resources.getResourceEntryName(R.string.app_name)
        val uri = Uri.parse("android.resource://${context.packageName}/string/$name")
        assertEquals(Uri.parse("android.resource://${context.packageName}/${R.string.app_name}"), ResourceUriMapper().map(uri, options))
        assertNull(ResourceUriMapper().map(Uri.parse("android.resource://${context.packageName}/${R.string.app_name}"), options))
        assertNull(ResourceUriMapper().map(Uri.parse("https://example.com/string/x"), options))
    }
}
