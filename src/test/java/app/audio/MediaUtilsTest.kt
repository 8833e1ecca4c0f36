package app.audio

import android.media.MediaMetadataRetriever
import android.system.OsConstants
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream

@RunWith(RobolectricTestRunner::class)
class MediaUtilsTest {
    private val bytes = ByteArray(100) { it.toByte() }

    @Test
    fun intArrayWidensLongArrayPassesOtherIsNull() {
        assertArrayEquals(longArrayOf(1, -2), MediaUtils.toLongArray(intArrayOf(1, -2)))
        val longs = longArrayOf(7)
        assertSame(longs, MediaUtils.toLongArray(longs))
        assertNull(MediaUtils.toLongArray("x"))
    }

    @Test
    fun readAtReadsTheBytesAtAPosition() {
        val source = ReadDataSource(MediaReader.SeekableStream(ByteArrayInputStream(bytes)))
        val buf = ByteArray(10)
        assertEquals(4, source.readAt(10, buf, 0, 4))
        assertArrayEquals(byteArrayOf(10, 11, 12, 13), buf.copyOf(4))
        assertEquals(3, source.readAt(2, buf, 1, 3)) // back
        assertArrayEquals(byteArrayOf(2, 3, 4), buf.copyOfRange(1, 4))
        assertEquals(2, source.readAt(98, buf, 0, 10)) // capped at the end
        assertArrayEquals(byteArrayOf(98, 99), buf.copyOf(2))
        assertEquals(-1, source.readAt(200, buf, 0, 1))
    }

    @Test
    fun descriptorSeekAndRetrieverSource() {
        val file = File.createTempFile("media", ".bin").apply { writeBytes(bytes); deleteOnExit() }
        FileInputStream(file).use { input ->
            assertEquals(40L, MediaUtils.FileDescriptorOps.seekDescriptor(input.fd, 40, OsConstants.SEEK_SET))
        }
        val source = ReadDataSource(MediaReader.SeekableStream(ByteArrayInputStream(bytes)))
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(source), MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "image/heif")
        val retriever = MediaMetadataRetriever()
        MediaUtils.MediaRetrieverOps.setSource(retriever, source)
        assertEquals("image/heif", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE))
    }
}
