package media.avif;

import app.util2.ParsableBytes;

import java.io.IOException;

import extractor.DefaultMediaInput;
import extractor.Extractor;
import extractor.ImageTrackExtractor;
import extractor.MediaInput;
import extractor.MediaOutput;
import extractor.SeekPosition;

/**
 * Extractor for AVIF images. Sniffing is done here; everything else goes to the image track
 * extractor.
 */
public final class AvifExtractor implements Extractor {

  /**
   * This buffer is reused for each 4-byte word peeked in sniff.
   */
  public final ParsableBytes scratch = new ParsableBytes(4);
  public final ImageTrackExtractor delegate =
      new ImageTrackExtractor("image/avif", -1, -1);

  /**
   * Only bytes 4 to 11 are checked: the box type, then the major brand. The leading size is
   * skipped and not validated.
   */
  @Override
  public boolean sniff(MediaInput input) throws IOException {
    // Skip the 4-byte box size, then check for an 'ftyp' box with the 'avif' major brand.
    ((DefaultMediaInput) input).advancePeek(4, false);
    // The buffer is reset before each peek, so readInt starts at the freshly peeked bytes.
    scratch.reset(4);
    ((DefaultMediaInput) input).peekFully(scratch.data, 0, 4, false);
    if (scratch.readInt() != 0x66747970) { // 'ftyp'
      return false;
    }
    scratch.reset(4);
    ((DefaultMediaInput) input).peekFully(scratch.data, 0, 4, false);
    return scratch.readInt() == 0x61766966; // 'avif'
  }

  @Override
  public void init(MediaOutput output) {
    delegate.init(output);
  }

  @Override
  public int read(MediaInput input, SeekPosition readBuffer) throws IOException {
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
