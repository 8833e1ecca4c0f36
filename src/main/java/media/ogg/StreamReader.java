package media.ogg;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

import java.io.IOException;

/** State of one Ogg logical stream: headers first, then payload packets as samples (driven by OggExtractor). */
public abstract class StreamReader {
   public final OggPacket a = new OggPacket();
   public TrackOutput b;
   public ExtractorOutput c;
   public OggSeeker d;
   /** Granule to seek to; packets ending before it are not output. -1 for none. */
   public long e;
   /** Byte position where the payload starts, after the header packets. */
   public long f;
   /** Granule at the start of the next packet. */
   public long g;
   /** 0 read headers, 1 skip headers, 2 read payload, 3 end of input. */
   public int h;
   /** Sample rate, granules per second. */
   public long i;
   public SetupData j;
   /** Length of the packet that ended header parsing, still to be output; 0 when none. */
   public long k;
   public boolean l;
   public boolean m;

   /** Called when a seek has ended, with the granule at the start of the next packet. */
   public void a(long currentGranule) {
      g = currentGranule;
   }

   /** Prepares an audio packet for output and returns its number of granules, or -1 to drop it. */
   public abstract long b(ParsableByteArray packet);

   /** Reads a header packet into setupData; returns false for the first non-header packet. */
   public abstract boolean c(ParsableByteArray packet, long position, SetupData setupData) throws IOException;

   /** Resets to read the headers again (headerData) or to skip them. */
   public void d(boolean headerData) {
      if (headerData) {
         j = new SetupData();
         f = 0L;
         h = 0;
      } else {
         h = 1;
      }

      e = -1L;
      g = 0L;
   }

   /** What header parsing produced: the format and, if the headers give one, a seeker. */
   public static final class SetupData {
      public Format a;
      public OggSeeker b;
   }

   /** Seeker for input of unknown length: no seeking. */
   public static final class UnseekableOggSeeker implements OggSeeker {
      @Override
      public SeekMap a() {
         return new SeekMap.Unseekable(C.TIME_UNSET);
      }

      @Override
      public long b(ExtractorInput input) {
         return -1L;
      }

      @Override
      public void c(long targetGranule) {}
   }
}
