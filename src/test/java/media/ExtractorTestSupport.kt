package media

import androidx.media3.common.DataReader
import androidx.media3.common.Format
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.DefaultExtractorInput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput

/** Extractor input over data, read from position on. */
fun extractorInput(data: ByteArray, position: Long = 0): DefaultExtractorInput {
    val stream = data.inputStream(position.toInt(), data.size - position.toInt())
    return DefaultExtractorInput(DataReader { b, o, l -> stream.read(b, o, l) }, position, data.size.toLong())
}

/** Records the (one) track's format, sample times and sizes, the seek map and the duration. */
class RecordingOutput : ExtractorOutput, TrackOutput {
    var format: Format? = null
    var seekMap: SeekMap? = null
    var durationUs = 0L
    val times = mutableListOf<Long>()
    val sizes = mutableListOf<Int>()
    override fun track(id: Int, type: Int) = this
    override fun endTracks() {}
    override fun seekMap(seekMap: SeekMap) { this.seekMap = seekMap }
    override fun durationUs(durationUs: Long) { this.durationUs = durationUs }
    override fun format(format: Format) { this.format = format }
    override fun sampleData(input: DataReader, length: Int, allowEndOfInput: Boolean, part: Int) =
        input.read(ByteArray(length), 0, length)
    override fun sampleData(data: ParsableByteArray, length: Int, part: Int) = data.skipBytes(length)
    override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: TrackOutput.CryptoData?) {
        times += timeUs
        sizes += size
    }
}
