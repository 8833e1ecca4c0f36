package app.webvtt

import android.text.Layout
import androidx.media3.common.C
import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.text.webvtt.Mp4WebvttParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Mp4WebvttDecoderTest {
    private fun box(type: String, payload: ByteArray) =
        java.nio.ByteBuffer.allocate(8 + payload.size).putInt(8 + payload.size)
            .put(type.toByteArray()).put(payload).array()

    private fun box(type: String, payload: String) = box(type, payload.toByteArray())

    // A cue with settings and styled text, a cue with text only, and a skipped 'vtte' box.
    private val sample = box("vttc", box("sttg", "align:start line:10%") + box("payl", " Hello <b>world</b> ")) +
        box("vttc", box("payl", "Second &amp; last")) + box("vtte", ByteArray(0))

    private fun parse(parser: SubtitleParser, data: ByteArray, offset: Int = 0, length: Int = data.size): CuesWithTiming {
        val out = mutableListOf<CuesWithTiming>()
        parser.parse(data, offset, length, SubtitleParser.OutputOptions.allCues()) { out += it }
        return out.single()
    }

    @Test
    fun vttcBoxesBecomeCuesLikeMedia3s() {
        // Bytes around the sample must not be read: offset and length pick it out.
        val cues = parse(Mp4WebvttDecoder(), byteArrayOf(9) + sample + byteArrayOf(9, 9), 1, sample.size).let {
            assertEquals(C.TIME_UNSET, it.startTimeUs)
            it.cues
        }
        assertEquals(listOf("Hello world", "Second & last"), cues.map { it.text.toString() })
        assertEquals(0.1f, cues[0].line)
        assertEquals(Cue.LINE_TYPE_FRACTION, cues[0].lineType)
        assertEquals(Layout.Alignment.ALIGN_NORMAL, cues[0].textAlignment)
        assertEquals(Layout.Alignment.ALIGN_CENTER, cues[1].textAlignment)
        assertEquals(parse(Mp4WebvttParser(), sample).cues, cues)
        assertEquals(Mp4WebvttParser().cueReplacementBehavior, Mp4WebvttDecoder().cueReplacementBehavior)
    }

    @Test
    fun truncatedBoxIsRejected() {
        // The first vttc box claims more bytes than the 20 given.
        assertThrows(IllegalArgumentException::class.java) { parse(Mp4WebvttDecoder(), sample.copyOf(20)) }
    }
}
