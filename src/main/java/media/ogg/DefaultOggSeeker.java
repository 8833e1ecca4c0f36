/*
 * Finds byte positions in an Ogg stream for the extractor. On first use it jumps near the end and
 * scans pages to learn the final granule, which feeds the duration and the seek map. After c sets
 * a target granule, it bisects between byte bounds i and j, interpolating with their granules k
 * and l, and then walks pages forward. Field e holds the state: 0 start, 1 end scan, 2 bisect, 3
 * walk, 4 idle. b returns a byte position to seek to, -1 when idle, or -(granule + 2) to report
 * the granule where output should resume.
 */
package media.ogg;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorInput;

import java.io.EOFException;
import java.io.IOException;
import java.math.BigInteger;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

public final class DefaultOggSeeker implements OggSeeker {
   public long g;
   public long h;
   public long i;
   public long j;
   public long k;
   public long l;
   public final StreamReader d;
   public final long b;
   public final long c;
   public int e;
   public long f;
   public final OggPageHeader a;

   public DefaultOggSeeker(StreamReader reader, long start, long end, long pageSize, long granule, boolean lastPage) {
      // Rejects a negative start or an empty range with IllegalArgumentException.
      Assertions.checkArgument(start >= 0L && end > start);
      this.d = reader;
      this.b = start;
      this.c = end;
      // When the first page covers the whole range, or is flagged as last, its granule is already
      // final. f is set and state 4 skips the end scan entirely.
      if (pageSize != end - start && !lastPage) {
         e = 0;
      } else {
         this.f = granule;
         e = 4;
      }

      a = new OggPageHeader();
   }

   @Override
   public final SeekMap a() {
      // Returns null while f is still 0, that is, before the end scan has stored a granule, unless
      // the constructor already set it.
      return f != 0L ? new OggSeekMap() : null;
   }

   @Override
   public final long b(ExtractorInput input) throws IOException {
      int state = e;
      long end = this.c;
      OggPageHeader header = a;
      if (state != 0) {
         if (state != 1) {
            if (state != 2) {
               if (state != 3) {
                  if (state != 4) {
                     throw new IllegalStateException();
                  }

                  return -1L;
               }
            } else {
               // When low and high have met there is nothing left to bisect, so next becomes -1
               // and control falls through to the forward walk.
               long low = this.i;
               long high = this.j;
               long next;
               if (low != high) {
                  long position = input.getPosition();
                  // If header.b finds no page before high, the next probe restarts at i. If the
                  // input already sits at i, no progress is possible and IOException is thrown.
                  if (!header.b(input, high)) {
                     next = this.i;
                     if (next == position) {
                        throw new IOException("No ogg page can be found.");
                     }
                  } else {
                     header.a(input, false);
                     input.resetPeekPosition();
                     long target = h;
                     long granule = header.b;
                     long offset = target - granule;
                     int pageSize = header.d + header.e;
                     // Close enough to the target: stop the search
                     if (0L <= offset && offset < 72000L) {
                        next = -1L;
                     } else {
                        // A negative offset means this page lies past the target, so the upper
                        // bound j and its granule l move to this page. Otherwise the lower bound i
                        // moves past the page end and k takes its granule.
                        if (offset < 0L) {
                           this.j = position;
                           this.l = granule;
                        } else {
                           this.i = input.getPosition() + pageSize;
                           k = granule;
                        }

                        long newHigh = this.j;
                        next = this.i;
                        // Interpolate the next probe position inside the narrowed range
                        if (newHigh - next >= 100000L) {
                           // Example: i 200,000, j 1,000,000, k 10,000, l 90,000, offset 30,000,
                           // page size 4,000 and position 196,000. Then 800,000 * 30,000 / 80,000
                           // = 300,000, and base is 192,000, giving 492,000, which lies inside
                           // [200,000, 999,999]. When offset is negative, base backs off two page
                           // sizes instead of one.
                           long back = pageSize * (offset <= 0L ? 2L : 1L);
                           long base = input.getPosition() - back;
                           next = Util.constrainValue((newHigh - next) * offset / (this.l - k) + base, next, newHigh - 1L);
                        } else {
                           // When fewer than 100,000 bytes remain, j collapses onto i. Position i
                           // is returned now, and the next call sees low == high and switches to
                           // walking.
                           this.j = next;
                        }
                     }
                  }
               } else {
                  next = -1L;
               }

               if (next != -1L) {
                  return next;
               }

               // Bisection has finished without a seek request, so the walk starts on this same
               // call.
               e = 3;
            }

            // Skip pages until the one holding the target granule
            while (true) {
               header.b(input, -1L);
               header.a(input, false);
               // The first page whose granule passes h ends the walk. The value returned encodes
               // k, the granule of the last page at or before the target; for example, k 47,000
               // gives -47,002. The peek is reset so reading resumes at this page.
               if (header.b > h) {
                  input.resetPeekPosition();
                  e = 4;
                  return -(k + 2L);
               }

               // Skips header.d + header.e bytes past this page. i and k then advance to its end
               // and its granule.
               input.skipFully(header.d + header.e);
               this.i = input.getPosition();
               k = header.b;
            }
         }
      } else {
         // g records where the scan began. It is returned at the end so the caller seeks back
         // there once the last granule is known.
         long position = g = input.getPosition();
         e = 1;
         // With end 1,000,000 the probe is 934,693. The caller seeks there first, and the scan
         // runs on the next call. If the input is already past that point, the scan runs
         // immediately from the current position.
         long probe = end - 65307L;
         if (probe > position) {
            return probe;
         }
      }

      // Clears the header fields so the scan does not start from values left by an earlier page.
      header.a = 0;
      header.b = 0L;
      header.c = 0;
      header.d = 0;
      header.e = 0;
      // No page found from the current position ends the scan with EOFException.
      if (!header.b(input, -1L)) {
         throw new EOFException();
      }

      header.a(input, false);
      input.skipFully(header.d + header.e);
      long lastGranule = header.b;
      // The scan stops when bit 4 of header.a is set, when no further page is found, when the
      // position reaches end, or when header.a fails. An EOF while skipping also stops it, keeping
      // the granule of the last fully skipped page.
      while ((header.a & 4) != 4 && header.b(input, -1L) && input.getPosition() < end && header.a(input, true)) {
         int size = header.d + header.e;
         try {
            input.skipFully(size);
         } catch (EOFException ignored) {
            break;
         }

         lastGranule = header.b;
      }

      // f now holds the final granule, which a() and OggSeekMap depend on. State 4 makes later
      // calls return -1 until c starts a seek.
      f = lastGranule;
      e = 4;
      return g;
   }

   @Override
   public final void c(long targetGranule) {
      // The target is clamped into [0, f - 1]. For example, with f 480,000 a request for 500,000
      // becomes 479,999, and a negative request becomes 0. The bounds then reset to the whole byte
      // range [b, c] and granules [0, f].
      h = Util.constrainValue(targetGranule, 0L, f - 1L);
      e = 2;
      i = b;
      j = c;
      k = 0L;
      this.l = f;
   }

   public final class OggSeekMap implements SeekMap {
      @Override
      public final boolean isSeekable() {
         return true;
      }

      @Override
      public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
         DefaultOggSeeker seeker = DefaultOggSeeker.this;
         // The target granule is d.i * timeUs / 1,000,000. For example, 48,000 * 2,000,000 /
         // 1,000,000 = 96,000. With start 1,000, end 1,001,000 and f 480,000, the byte estimate is
         // 96,000 * 1,000,000 / 480,000 = 200,000, plus 1,000, minus 30,000, giving 171,000,
         // clamped into [start, end - 1]. BigInteger keeps the product from overflowing a long.
         // The single point serves as both the before and after point.
         BigInteger granule = BigInteger.valueOf(seeker.d.i * timeUs / 1000000L);
         long end = seeker.c;
         long start = seeker.b;
         long position = Util.constrainValue(granule.multiply(BigInteger.valueOf(end - start)).divide(BigInteger.valueOf(seeker.f)).longValue() + start
               - 30000L, seeker.b, end - 1L);
         SeekPoint point;
         return new SeekMap.SeekPoints(point = new SeekPoint(timeUs, position), point);
      }

      @Override
      public final long getDurationUs() {
         DefaultOggSeeker seeker = DefaultOggSeeker.this;
         StreamReader reader = seeker.d;
         // Duration in microseconds is f * 1,000,000 / d.i. For example, 480,000 at 48,000 gives
         // 10,000,000.
         return seeker.f * 1000000L / reader.i;
      }
   }
}
