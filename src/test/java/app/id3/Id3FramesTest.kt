package app.id3

import androidx.media3.common.MediaMetadata
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Id3FramesTest {
  @Test
  fun apicFrameFillsArtwork() {
    val picture = byteArrayOf(1, 2, 3)
    val builder = MediaMetadata.Builder()
    ApicFrame("image/png", "cover", MediaMetadata.PICTURE_TYPE_FRONT_COVER, picture).populateMediaMetadata(builder)
    val metadata = builder.build()
    assertArrayEquals(picture, metadata.artworkData)
    assertEquals(MediaMetadata.PICTURE_TYPE_FRONT_COVER, metadata.artworkDataType)
  }

  @Test
  fun privFramesWithSameContentAreEqual() {
    val a = PrivFrame("owner", byteArrayOf(7, 8))
    val b = PrivFrame("owner", byteArrayOf(7, 8))
    assertEquals(a, b)
    assertEquals(a.hashCode(), b.hashCode())
  }
}
