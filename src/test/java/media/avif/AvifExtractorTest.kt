package media.avif

import androidx.media3.common.DataReader
import androidx.media3.common.Format
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.DefaultExtractorInput
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.PositionHolder
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput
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

    private fun input(data: ByteArray): DefaultExtractorInput {
        val stream = data.inputStream()
        return DefaultExtractorInput(DataReader { b, o, l -> stream.read(b, o, l) }, 0, data.size.toLong())
    }

    @Test
    fun sniffAcceptsOnlyTheAvifMajorBrand() {
        assertTrue(AvifExtractor().sniff(input(file("avif"))))
        assertFalse(AvifExtractor().sniff(input(file("heic"))))
        assertFalse(AvifExtractor().sniff(input("\u0000\u0000\u0000\u0018moovavif".toByteArray())))
    }

    /** Records the one image track's format and sample sizes. */
    private class Output : ExtractorOutput, TrackOutput {
        var format: Format? = null
        val samples = mutableListOf<Int>()
        override fun track(id: Int, type: Int) = this
        override fun endTracks() {}
        override fun seekMap(seekMap: SeekMap) {}
        override fun format(format: Format) { this.format = format }
        override fun sampleData(input: DataReader, length: Int, allowEndOfInput: Boolean, part: Int) =
            input.read(ByteArray(length), 0, length)
        override fun sampleData(data: ParsableByteArray, length: Int, part: Int) = data.skipBytes(length)
        override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: TrackOutput.CryptoData?) {
            samples += size
        }
    }

    @Test
    fun readOutputsTheWholeFileAsOneAvifImage() {
        val data = file("avif")
        val output = Output()
        val extractor = AvifExtractor().apply { init(output) }
        val input = input(data)
        while (extractor.read(input, PositionHolder()) == Extractor.RESULT_CONTINUE) {}
        assertEquals("image/avif", output.format?.sampleMimeType)
        assertEquals(listOf(data.size), output.samples)
    }
}
