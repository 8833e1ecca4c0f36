package media.ogg;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorUtil;

import java.io.IOException;

/** Assembles Ogg packets from the laces of consecutive pages. */
public final class OggPacket {
   /** Header of the page being read. */
   public final OggPageHeader a = new OggPageHeader();
   /** The packet read last; its limit is the packet size. */
   public final ParsableByteArray b = new ParsableByteArray(new byte[65025], 0);
   /** Next lace index on the current page, or -1 at the start of a page. */
   public int c = -1;
   /** Number of laces summed by the last call to {@link #f(int)}. */
   public int d;
   /** Whether b holds a complete packet. */
   public boolean e;

   /** Reads the next whole packet into b; returns false at the end of input. */
   public boolean b(ExtractorInput input) throws IOException {
      if (e) {
         e = false;
         b.reset(0);
      }

      while (!e) {
         if (c < 0) {
            if (!a.b(input, -1L) || !a.a(input, true)) {
               return false;
            }

            int lace = 0;
            int skip = a.d;
            // A continued packet with nothing before it (after a seek) cannot be completed: drop it.
            if ((a.a & 1) == 1 && b.limit() == 0) {
               skip += f(0);
               lace = d;
            }

            if (!ExtractorUtil.skipFullyQuietly(input, skip)) {
               return false;
            }

            c = lace;
         }

         int size = f(c);
         int next = c + d;
         if (d > 0) {
            if (size > 0) {
               b.ensureCapacity(b.limit() + size);
               if (!ExtractorUtil.readFullyQuietly(input, b.getData(), b.limit(), size)) {
                  return false;
               }

               b.setLimit(b.limit() + size);
            }

            // A lace under 255 ends the packet; empty packets are skipped.
            e = a.f[next - 1] != 255 && b.limit() > 0;
         }

         c = next == a.c ? -1 : next;
      }

      return true;
   }

   /** Sums laces from start up to and including the first one under 255, counting them in d. */
   private int f(int start) {
      d = 0;
      int size = 0;
      while (start + d < a.c) {
         int lace = a.f[start + d++];
         size += lace;
         if (lace != 255) {
            break;
         }
      }

      return size;
   }
}
