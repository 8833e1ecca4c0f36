package media.avif;

import androidx.media3.common.C;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.Mp4Box;

import java.io.IOException;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.SingleSampleExtractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;

/**
 * Extractor for AVIF images. Sniffing is done here; everything else goes to the image track
 * extractor.
 */
public final class AvifExtractor implements Extractor {

  /**
   * This buffer is reused for each 4-byte word peeked in sniff.
   */
  public final ParsableByteArray scratch = new ParsableByteArray(4);
  public final SingleSampleExtractor delegate =
      new SingleSampleExtractor(C.INDEX_UNSET, C.LENGTH_UNSET, MimeTypes.IMAGE_AVIF);

  /**
   * Only bytes 4 to 11 are checked: the box type, then the major brand. The leading size is
   * skipped and not validated.
   */
  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    // Skip the 4-byte box size, then check for an 'ftyp' box with the 'avif' major brand.
    input.advancePeekPosition(4, false);
    // The buffer is reset before each peek, so readInt starts at the freshly peeked bytes.
    scratch.reset(4);
    input.peekFully(scratch.getData(), 0, 4, false);
    if (scratch.readInt() != Mp4Box.TYPE_ftyp) { // 'ftyp'
      return false;
    }
    scratch.reset(4);
    input.peekFully(scratch.getData(), 0, 4, false);
    return scratch.readInt() == 0x61766966; // 'avif'
  }

  @Override
  public void init(ExtractorOutput output) {
    delegate.init(output);
  }

  @Override
  public int read(ExtractorInput input, PositionHolder readBuffer) throws IOException {
    return delegate.read(input, readBuffer);
  }

  @Override
  public void seek(long position, long timeUs) {
    delegate.seek(position, timeUs);
  }

  /**
   * The delegate is not released here.
   */
  @Override
  public void release() {}
}
