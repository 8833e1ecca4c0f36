package media.avif

import androidx.media3.extractor.Extractor
import androidx.media3.extractor.PositionHolder
import media.RecordingOutput
import media.extractorInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric: the image Format reads android.os.SystemProperties when it is built.
@RunWith(RobolectricTestRunner::class)
class AvifExtractorTest {
    private fun file(brand: String) =
        byteArrayOf(0, 0, 0, 24) + "ftyp${brand}\u0000\u0000\u0000\u0000mif1miaf".toByteArray() + ByteArray(100) { it.toByte() }

    @Test
    fun sniffAcceptsOnlyTheAvifMajorBrand() {
        assertTrue(AvifExtractor().sniff(extractorInput(file("avif"))))
        assertFalse(AvifExtractor().sniff(extractorInput(file("heic"))))
        assertFalse(AvifExtractor().sniff(extractorInput("\u0000\u0000\u0000\u0018moovavif".toByteArray())))
    }

    @Test
    fun readOutputsTheWholeFileAsOneAvifImage() {
        val data = file("avif")
        val output = RecordingOutput()
        val extractor = AvifExtractor().apply { init(output) }
        val input = extractorInput(data)
        while (extractor.read(input, PositionHolder()) == Extractor.RESULT_CONTINUE) {}
        assertEquals("image/avif", output.format?.sampleMimeType)
        assertEquals(listOf(data.size), output.sizes)
    }
}
