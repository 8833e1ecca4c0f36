/*
 * Reads FLAC carried in Ogg for the shared StreamReader flow. c consumes header packets: it builds
 * stream metadata and the output format from the first one, and a seek-table seeker from a type-3
 * block. It returns false at the first packet whose first byte is 0xFF, handing the seeker over at
 * that point. b then reports each audio packet's sample count from its frame header. FlacOggSeeker
 * answers seeks from the seek table alone, and d clears both fields when reset is requested.
 */
package media.ogg;

import androidx.media3.common.Format;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;

import java.util.Arrays;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.FlacFrameReader;
import androidx.media3.extractor.FlacMetadataReader;
import androidx.media3.extractor.FlacSeekTableSeekMap;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.SeekMap;

public final class FlacReader extends StreamReader {
   public FlacStreamMetadata n;
   public FlacOggSeeker o;

   @Override
   public final long b(ParsableByteArray packet) {
      byte[] data = packet.getData();
      // A signed byte of -1 is 0xFF. Any packet not starting with it yields -1 rather than a
      // sample count.
      if (data[0] == -1) {
         // The key is the upper four bits of the third byte. For example, 0xC9 gives key 12.
         int blockSizeKey = (data[2] & 0xff) >> 4;
         // For keys 6 and 7, the position moves to 4 and the UTF-8 coded frame number is read before the block size.
         // Afterwards the position returns to 0, leaving the packet unread.
         if (blockSizeKey == 6 || blockSizeKey == 7) {
            packet.skipBytes(4);
            packet.readUtf8EncodedLong();
         }

         int samples = FlacFrameReader.readFrameBlockSizeSamplesFromKey(packet, blockSizeKey);
         packet.setPosition(0);
         return samples;
      }

      return -1L;
   }

   @Override
   @EnsuresNonNullIf(expression = "#3.format", result = false)
   public final boolean c(ParsableByteArray packet, long position, StreamReader.SetupData setupData) {
      byte[] data = packet.getData();
      FlacStreamMetadata metadata = this.n;
      if (metadata == null) {
         // The first header packet builds the metadata from offset 17 and the format from bytes 9
         // up to the packet limit. Returning true asks for more header packets.
         Format.Builder formatBuilder = (this.n = new FlacStreamMetadata(data, 17)).getFormat(Arrays.copyOfRange(data, 9, packet.limit()), null).buildUpon();
         formatBuilder.setContainerMimeType("audio/ogg");
         setupData.a = formatBuilder.build();
         return true;
      }

      byte type = data[0];
      // Only the low seven bits are compared, so a block of type 3 matches whether or not its top
      // bit is set.
      if ((type & 0x7f) == 3) {
         FlacStreamMetadata.SeekTable seekTable = FlacMetadataReader.readSeekTableMetadataBlock(packet);
         FlacStreamMetadata updated = this.n = metadata.copyWithSeekTable(seekTable);
         FlacOggSeeker seeker = new FlacOggSeeker();
         seeker.a = updated;
         seeker.b = seekTable;
         // c and d stay -1 until the first audio frame is seen and a seek is requested.
         seeker.c = -1L;
         seeker.d = -1L;
         this.o = seeker;
         return true;
      }

      if (type == -1) {
         FlacOggSeeker seeker = this.o;
         if (seeker != null) {
            // position is the input offset after the previous header packet, which becomes the
            // start of the audio data for the seek map.
            seeker.c = position;
            setupData.b = seeker;
         }

         // Throws NullPointerException if no format was stored, which happens when the first
         // packet never went through the metadata branch.
         setupData.a.getClass();
         return false;
      }

      // Other metadata blocks are ignored, and header reading continues.
      return true;
   }

   @Override
   public final void d(boolean reset) {
      super.d(reset);
      if (reset) {
         n = null;
         o = null;
      }
   }

   public static final class FlacOggSeeker implements OggSeeker {
      public FlacStreamMetadata a;
      public FlacStreamMetadata.SeekTable b;
      public long c;
      public long d;

      @Override
      public final SeekMap a() {
         // a() may only be called after c has recorded the first frame's position.
         Assertions.checkState(c != -1L);
         return new FlacSeekTableSeekMap(a, c);
      }

      @Override
      public final long b(ExtractorInput input) {
         // A granule stored by c is reported exactly once, encoded as -(granule + 2), and then
         // cleared. This seeker never asks for a byte seek.
         long pending = this.d;
         if (pending >= 0L) {
            this.d = -1L;
            return -(pending + 2L);
         }

         return -1L;
      }

      @Override
      public final void c(long granule) {
         long[] points = b.pointSampleNumbers;
         // Picks the sample number of the last seek point at or below granule, or of the first
         // point if granule is smaller than all of them. For example, points [0, 44100, 88200]
         // with granule 50,000 give 44,100.
         d = points[Util.binarySearchFloor(points, granule, true, true)];
      }
   }
}
