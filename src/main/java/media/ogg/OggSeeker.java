package media.ogg;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.SeekMap;

import java.io.IOException;

/** Seeks within an Ogg stream by granule. */
public interface OggSeeker {
   /** The seek map, or null while it cannot be built yet. */
   SeekMap a();

   /**
    * Does one step of seeking. Returns a byte position to continue reading from, -(granule + 2)
    * when a seek has ended just before the page ending at that granule, or -1 when idle.
    */
   long b(ExtractorInput input) throws IOException;

   /** Starts a seek to the given granule. */
   void c(long targetGranule);
}
