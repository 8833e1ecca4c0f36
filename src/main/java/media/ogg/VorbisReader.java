package media.ogg;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.VorbisUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Reads a Vorbis stream in Ogg: identification, comment and setup headers, then audio packets. */
public final class VorbisReader extends StreamReader {
   private VorbisUtil.VorbisIdHeader idHeader;
   private VorbisUtil.CommentHeader commentHeader;
   private VorbisUtil.Mode[] modes;
   private int modeBits;
   private int previousBlockSize;
   private boolean seenAudio;

   @Override
   public void a(long currentGranule) {
      super.a(currentGranule);
      seenAudio = currentGranule != 0L;
      previousBlockSize = idHeader != null ? idHeader.blockSize0 : 0;
   }

   @Override
   public long b(ParsableByteArray packet) {
      byte first = packet.getData()[0];
      // Header packets have bit 0 set.
      if ((first & 1) == 1 || modes == null) {
         return -1L;
      }

      int mode = (first >> 1) & (0xFF >>> (8 - modeBits));
      int blockSize = modes[Math.min(mode, modes.length - 1)].blockFlag ? idHeader.blockSize1 : idHeader.blockSize0;
      // Each packet completes the overlap with the one before: (previous + current) / 4 samples.
      int samples = seenAudio ? (previousBlockSize + blockSize) / 4 : 0;
      seenAudio = true;
      previousBlockSize = blockSize;
      // The sample count follows the packet as 4 little-endian bytes, as the Vorbis decoder expects.
      int limit = packet.limit();
      if (packet.capacity() < limit + 4) {
         packet.reset(Arrays.copyOf(packet.getData(), limit + 4));
      } else {
         packet.setLimit(limit + 4);
      }

      byte[] data = packet.getData();
      for (int index = 0; index < 4; index++) {
         data[limit + index] = (byte) (samples >>> (8 * index));
      }

      return samples;
   }

   @Override
   public boolean c(ParsableByteArray packet, long position, StreamReader.SetupData setupData) throws ParserException {
      if (modes != null) {
         return false;
      }

      if (idHeader == null) {
         idHeader = VorbisUtil.readVorbisIdentificationHeader(packet);
         return true;
      }

      if (commentHeader == null) {
         commentHeader = VorbisUtil.readVorbisCommentHeader(packet);
         return true;
      }

      byte[] setupHeader = Arrays.copyOf(packet.getData(), packet.limit());
      modes = VorbisUtil.readVorbisModes(packet, idHeader.channels);
      modeBits = VorbisUtil.iLog(modes.length - 1);
      List<byte[]> initializationData = new ArrayList<>();
      initializationData.add(idHeader.data);
      initializationData.add(setupHeader);
      setupData.a = new Format.Builder()
            .setSampleMimeType(MimeTypes.AUDIO_VORBIS)
            .setAverageBitrate(idHeader.bitrateNominal)
            .setPeakBitrate(idHeader.bitrateMaximum)
            .setChannelCount(idHeader.channels)
            .setSampleRate(idHeader.sampleRate)
            .setInitializationData(initializationData)
            .setMetadata(VorbisUtil.parseVorbisComments(Arrays.asList(commentHeader.comments)))
            .build();
      return true;
   }

   @Override
   public void d(boolean headerData) {
      super.d(headerData);
      if (headerData) {
         idHeader = null;
         commentHeader = null;
         modes = null;
      }

      previousBlockSize = 0;
      seenAudio = false;
   }
}
