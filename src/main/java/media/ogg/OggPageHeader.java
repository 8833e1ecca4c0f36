package media.ogg;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorUtil;

import java.io.IOException;

/** Header of one Ogg page: finds the "OggS" capture pattern and peeks the header and lacing table (CRC not checked). */
public final class OggPageHeader {
   /** Fixed part of a page header, before the lacing table. */
   static final int FIXED_SIZE = 27;

   /** Header type flags: 1 continued packet, 2 first page, 4 last page. */
   public int a;
   /** Granule position at the end of the last packet finished on this page. */
   public long b;
   /** Number of lacing values (segments) on this page. */
   public int c;
   /** Header size in bytes, lacing table included. */
   public int d;
   /** Body size in bytes, the sum of the lacing values. */
   public int e;
   /** Lacing values; the first c are valid. */
   public final int[] f = new int[255];

   private final ParsableByteArray scratch = new ParsableByteArray(255);

   /**
    * Peeks a page header at the current read position. Returns false (or throws when not quiet) if
    * no valid header is there; on success the peek position stands at the start of the body.
    */
   public boolean a(ExtractorInput input, boolean quiet) throws IOException {
      a = 0;
      b = 0L;
      c = 0;
      d = 0;
      e = 0;
      scratch.reset(FIXED_SIZE);
      if (!ExtractorUtil.peekFullyQuietly(input, scratch.getData(), 0, FIXED_SIZE, quiet)) {
         return false;
      }

      boolean capture = scratch.readUnsignedByte() == 'O' && scratch.readUnsignedByte() == 'g'
            && scratch.readUnsignedByte() == 'g' && scratch.readUnsignedByte() == 'S';
      if (!capture || scratch.readUnsignedByte() != 0) {
         if (quiet) {
            return false;
         }

         throw ParserException.createForMalformedContainer(capture ? "Unsupported Ogg revision" : "Expected OggS", null);
      }

      a = scratch.readUnsignedByte();
      b = scratch.readLittleEndianLong();
      scratch.skipBytes(12); // serial number, page sequence number, CRC
      c = scratch.readUnsignedByte();
      d = FIXED_SIZE + c;
      scratch.reset(c);
      if (!ExtractorUtil.peekFullyQuietly(input, scratch.getData(), 0, c, quiet)) {
         return false;
      }

      for (int index = 0; index < c; index++) {
         f[index] = scratch.readUnsignedByte();
         e += f[index];
      }

      return true;
   }

   /**
    * Advances the input to the next "OggS" capture pattern before limit (-1 for no limit). Returns
    * true with the input at the pattern, or false with the input at the limit or the end.
    */
   public boolean b(ExtractorInput input, long limit) throws IOException {
      input.resetPeekPosition();
      byte[] pattern = new byte[4];
      while ((limit == -1L || input.getPosition() + 4 < limit)
            && ExtractorUtil.peekFullyQuietly(input, pattern, 0, 4, true)) {
         input.resetPeekPosition();
         if (pattern[0] == 'O' && pattern[1] == 'g' && pattern[2] == 'g' && pattern[3] == 'S') {
            return true;
         }

         input.skipFully(1);
      }

      while ((limit == -1L || input.getPosition() < limit) && input.skip(1) != C.RESULT_END_OF_INPUT) {}
      return false;
   }
}
