package media.ogg;

import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.OpusUtil;
import androidx.media3.extractor.VorbisUtil;

import java.util.Arrays;

/** Reads an Opus stream in Ogg: OpusHead and OpusTags headers, then audio packets. */
public final class OpusReader extends StreamReader {
   /** Start of the Opus identification header. */
   static final byte[] o = {'O', 'p', 'u', 's', 'H', 'e', 'a', 'd'};
   private static final byte[] TAGS = {'O', 'p', 'u', 's', 'T', 'a', 'g', 's'};

   private boolean tagsSeen;

   /** Whether the unread part of packet starts with signature; the position is left unchanged. */
   static boolean e(ParsableByteArray packet, byte[] signature) {
      if (packet.bytesLeft() < signature.length) {
         return false;
      }

      int start = packet.getPosition();
      byte[] head = new byte[signature.length];
      packet.readBytes(head, 0, signature.length);
      packet.setPosition(start);
      return Arrays.equals(head, signature);
   }

   @Override
   public long b(ParsableByteArray packet) {
      return OpusUtil.getPacketDurationUs(packet.getData()) * OpusUtil.SAMPLE_RATE / 1000000L;
   }

   @Override
   public boolean c(ParsableByteArray packet, long position, StreamReader.SetupData setupData) throws ParserException {
      if (e(packet, o)) {
         if (setupData.a == null) {
            byte[] header = Arrays.copyOf(packet.getData(), packet.limit());
            setupData.a = new Format.Builder()
                  .setSampleMimeType(MimeTypes.AUDIO_OPUS)
                  .setChannelCount(OpusUtil.getChannelCount(header))
                  .setSampleRate(OpusUtil.SAMPLE_RATE)
                  .setInitializationData(OpusUtil.buildInitializationData(header))
                  .build();
         }

         return true;
      }

      if (setupData.a == null) {
         throw ParserException.createForMalformedContainer("Opus packet before OpusHead", null);
      }

      if (!e(packet, TAGS)) {
         return false;
      }

      if (!tagsSeen) {
         tagsSeen = true;
         packet.skipBytes(TAGS.length);
         VorbisUtil.CommentHeader tags = VorbisUtil.readVorbisCommentHeader(packet, false, false);
         Metadata metadata = VorbisUtil.parseVorbisComments(Arrays.asList(tags.comments));
         if (metadata != null) {
            setupData.a = setupData.a.buildUpon()
                  .setMetadata(metadata.copyWithAppendedEntriesFrom(setupData.a.metadata))
                  .build();
         }
      }

      return true;
   }

   @Override
   public void d(boolean headerData) {
      super.d(headerData);
      if (headerData) {
         tagsSeen = false;
      }
   }
}
