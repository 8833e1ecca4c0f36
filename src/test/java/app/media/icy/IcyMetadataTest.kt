package app.media.icy

import androidx.media3.common.MediaMetadata
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IcyMetadataTest {
  @Test
  fun titleGoesIntoMediaMetadata() {
    val builder = MediaMetadata.Builder()
    IcyMetadata(ByteArray(1), "Song", null).populateMediaMetadata(builder)
    assertEquals("Song", builder.build().title)
    val untitled = MediaMetadata.Builder()
    IcyMetadata(ByteArray(1), null, "http://x").populateMediaMetadata(untitled)
    assertNull(untitled.build().title)
  }
}
