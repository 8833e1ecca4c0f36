package media.ogg

import androidx.media3.extractor.Extractor
import androidx.media3.extractor.PositionHolder
import media.RecordingOutput
import media.extractorInput
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric: Format reads android.os.SystemProperties when it is built.
@RunWith(RobolectricTestRunner::class)
class OggExtractorTest {
    /** One Ogg page (CRC left zero) holding whole packets. */
    private fun page(type: Int, granule: Long, seq: Int, vararg packets: ByteArray): ByteArray {
        val laces = packets.flatMap { p -> List(p.size / 255) { 255 } + (p.size % 255) }
        val page = ByteBuffer.allocate(27 + laces.size + packets.sumOf { it.size }).order(ByteOrder.LITTLE_ENDIAN)
        page.put("OggS".toByteArray()).put(0).put(type.toByte()).putLong(granule).putInt(7).putInt(seq).putInt(0)
        page.put(laces.size.toByte())
        laces.forEach { page.put(it.toByte()) }
        packets.forEach { page.put(it) }
        return page.array()
    }

    private fun le(size: Int, fill: ByteBuffer.() -> Unit) =
        ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN).apply(fill).array()

    /** OpusHead, OpusTags, then 200 pages of one 20 ms packet (TOC 0xF8) of 1000 bytes each: 4 s. */
    private val opus: ByteArray by lazy {
        val head = le(19) { put("OpusHead".toByteArray()).put(1).put(2).putShort(0).putInt(48000).putShort(0).put(0) }
        val tags = le(20) { put("OpusTags".toByteArray()).putInt(4).put("test".toByteArray()).putInt(0) }
        var data = page(2, 0, 0, head) + page(0, 0, 1, tags)
        for (i in 0 until 200) {
            val packet = ByteArray(1000) { (it + i).toByte() }.also { it[0] = 0xF8.toByte() }
            data += page(if (i == 199) 4 else 0, 960L * (i + 1), i + 2, packet)
        }
        data
    }

    /** Reads to the end from position, following the extractor's seek requests. */
    private fun readAll(extractor: OggExtractor, data: ByteArray, position: Long = 0) {
        val holder = PositionHolder()
        var input = extractorInput(data, position)
        while (true) {
            when (extractor.read(input, holder)) {
                Extractor.RESULT_END_OF_INPUT -> return
                Extractor.RESULT_SEEK -> input = extractorInput(data, holder.position)
            }
        }
    }

    /** A new extractor writing to output, read through data once. */
    private fun extract(data: ByteArray, output: RecordingOutput) = OggExtractor().apply { init(output) }.also { readAll(it, data) }

    /** Seeks to timeUs through the seek map and reads on from there; returns the position sought. */
    private fun seekAndRead(extractor: OggExtractor, data: ByteArray, output: RecordingOutput, timeUs: Long): Long {
        val position = output.seekMap!!.getSeekPoints(timeUs).first.position
        output.times.clear()
        extractor.seek(position, timeUs)
        readAll(extractor, data, position)
        return position
    }

    @Test
    fun sniffAcceptsOggOpusAndRejectsOtherBytes() {
        assertTrue(OggExtractor().sniff(extractorInput(opus)))
        assertFalse(OggExtractor().sniff(extractorInput("RIFF\u0000\u0000\u0000\u0000WAVEfmt ".toByteArray() + ByteArray(40))))
        assertFalse(OggExtractor().sniff(extractorInput(page(2, 0, 0, "Speex   version1".toByteArray()))))
        assertTrue(OggExtractor().sniff(extractorInput(page(2, 0, 0, "\u0001vorbis".toByteArray() + ByteArray(23)))))
    }

    @Test
    fun readOutputsOpusFormatAndEveryPacketAsASample() {
        val output = RecordingOutput()
        extract(opus, output)
        assertEquals("audio/opus", output.format?.sampleMimeType)
        assertEquals(2, output.format?.channelCount)
        assertEquals(48000, output.format?.sampleRate)
        assertEquals(List(200) { 1000 }, output.sizes)
        assertEquals(List(200) { it * 20_000L }, output.times)
        assertEquals(4_000_000L, output.seekMap?.durationUs)
        assertEquals(4_000_000L, output.durationUs)
    }

    @Test
    fun seekLandsOnThePageHoldingTheTarget() {
        val output = RecordingOutput()
        // Reading on from the seek point outputs from the packet that holds 2 s, and everything after it.
        val position = seekAndRead(extract(opus, output), opus, output, 2_000_000L)
        // The page found from the seek point ends at most 1 s before the target (96000 at 48 kHz).
        val at = (position.toInt() until opus.size - 4).first { String(opus, it, 4, Charsets.ISO_8859_1) == "OggS" }
        val granule = ByteBuffer.wrap(opus, at + 6, 8).order(ByteOrder.LITTLE_ENDIAN).long
        assertTrue("granule $granule", granule in 48_000L..96_000L)
        assertEquals(2_000_000L, output.times.first())
        assertEquals(100, output.times.size)
    }

    /** FLAC in Ogg: mapping header with STREAMINFO, a 2-point seek table, 10 frames of 4096 samples at 44.1 kHz. */
    private val flac: ByteArray by lazy {
        val info = ByteBuffer.allocate(51).put(0x7F).put("FLAC".toByteArray()).put(1).put(0).putShort(1)
            .put("fLaC".toByteArray()).putInt(34).putShort(4096).putShort(4096).putShort(0).putInt(0)
            .putLong((44100L shl 44) or (1L shl 41) or (15L shl 36) or 40960L).array()
        val table = ByteBuffer.allocate(40).putInt(0x03000024).putLong(0).putLong(0).putShort(4096)
            .putLong(20480).putLong(5 * 128L).putShort(4096).array()
        var data = page(2, 0, 0, info) + page(0, 0, 1, table)
        for (i in 0 until 10) {
            val frame = ByteArray(100).also { it[0] = -1; it[1] = 0xF8.toByte(); it[2] = 0xC9.toByte() }
            data += page(if (i == 9) 4 else 0, 4096L * (i + 1), i + 2, frame)
        }
        data
    }

    @Test
    fun flacInOggReadsFramesAndSeeksWithItsSeekTable() {
        val output = RecordingOutput()
        val extractor = extract(flac, output)
        assertEquals("audio/flac", output.format?.sampleMimeType)
        assertEquals("audio/ogg", output.format?.containerMimeType)
        assertEquals(List(10) { it * 4096L * 1_000_000L / 44100L }, output.times)
        // 0.5 s is sample 22050: the seek point of frame 5 (sample 20480), whose page starts 5 pages in.
        assertEquals(flac.size - 10 * 128 + 5 * 128L, seekAndRead(extractor, flac, output, 500_000L))
        assertEquals(List(5) { (it + 5) * 4096L * 1_000_000L / 44100L }, output.times)
    }
}
