/*
 * Extractor for Ogg input. It picks a StreamReader subclass by sniffing the first page, then
 * drives that reader through states held in its field h. State 0 reads header packets and chooses
 * a seeker. State 1 skips reader.f bytes. State 2 lets the seeker request byte seeks and then
 * emits audio packets as samples. State 3 ends input. The output and track are created once, on
 * the first read, and handed to the reader. seek resets packet parsing and either restarts the
 * reader or sets a target granule, which state 2 seeks to before dropping earlier packets.
 */
package media.ogg;

import androidx.media3.common.Format;
import androidx.media3.common.ParserException;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;

import java.io.IOException;
import java.util.Arrays;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.VorbisUtil;

public final class OggExtractor implements Extractor {
   public ExtractorOutput a;
   public StreamReader b;
   /**
    * Becomes true once the track has been created and given to the reader, so that setup runs only
    * once.
    */
   public boolean c;

   @Override
   public final void release() {}

   @EnsuresNonNullIf(expression = "streamReader", result = true)
   public final boolean sniffInternal(ExtractorInput input) throws IOException {
      // Sniffing only peeks, and read resets the peek position afterwards.
      OggPageHeader header = new OggPageHeader();
      if (header.a(input, true) && (header.a & 2) == 2) {
         // At most 8 bytes are peeked, or fewer when header.e is smaller. The FLAC test needs at
         // least 5.
         int length = Math.min(header.e, 8);
         ParsableByteArray scratch = new ParsableByteArray(length);
         input.peekFully(scratch.getData(), 0, length, false);
         scratch.setPosition(0);
         // First byte 127 plus the magic value selects FlacReader. Otherwise the Vorbis pattern is tried, then OpusReader's
         // signature, and no match rejects the input.
         if (scratch.bytesLeft() >= 5 && scratch.readUnsignedByte() == 127 && scratch.readUnsignedInt() == 1179402563L) {
            b = new FlacReader();
         } else {
            scratch.setPosition(0);
            boolean matched = false;
            try {
               matched = VorbisUtil.verifyVorbisHeaderCapturePattern(1, scratch, true);
            } catch (ParserException ignored) {}

            if (matched) {
               b = new VorbisReader();
            } else {
               scratch.setPosition(0);
               // OpusReader's signature check is the last candidate. Failing it rejects the input.
               if (!OpusReader.e(scratch, OpusReader.o)) {
                  return false;
               }

               b = new OpusReader();
            }
         }

         return true;
      }

      return false;
   }

   @Override
   public final boolean sniff(ExtractorInput input) throws IOException {
      try {
         return sniffInternal(input);
      } catch (ParserException ignored) {
         return false;
      }
   }

   @Override
   public final void seek(long position, long timeUs) {
      StreamReader reader = b;
      if (reader != null) {
         // Clears the page header and payload so the next read starts parsing from a fresh page at
         // the new position.
         OggPacket packet = reader.a;
         OggPageHeader header = packet.a;
         header.a = 0;
         header.b = 0L;
         header.c = 0;
         header.d = 0;
         header.e = 0;
         packet.b.reset(0);
         packet.c = -1;
         packet.e = false;
         // A seek to 0 restarts the reader. It passes true for a full reset only while reader.l is
         // false, that is, before the seek map has been output.
         if (position == 0L) {
            reader.d(!reader.l);
         } else if (reader.h != 0) {
            long granule = reader.e = reader.i * timeUs / 1000000L;
            OggSeeker seeker = reader.d;
            seeker.c(granule);
            reader.h = 2;
         }
      }
   }

   @Override
   public final void init(ExtractorOutput output) {
      a = output;
   }

   @Override
   public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
      // init must have been called before read.
      Assertions.checkStateNotNull(a);
      StreamReader current = b;
      int result = 0;
      if (current == null) {
         ExtractorInput extractorInput = input;
         // Covers the case where read is called without sniff. After a match, the peek position is
         // reset so reading starts where peeking began.
         if (!sniffInternal(extractorInput)) {
            throw ParserException.createForMalformedContainer("Failed to determine bitstream type", null);
         }

         extractorInput.resetPeekPosition();
      }

      if (!c) {
         // A single track of type 1, which media3 uses for audio, is declared, and track setup
         // then ends.
         TrackOutput track = a.track(0, 1);
         a.endTracks();
         StreamReader newReader = b;
         newReader.c = a;
         newReader.b = track;
         newReader.d(true);
         c = true;
      }

      StreamReader reader = b;
      Assertions.checkStateNotNull(reader.b);
      int readerState = reader.h;
      OggPacket packet = reader.a;
      if (readerState == 0) {
         // Read header packets until the format is known, then pick a seeker
         while (true) {
            ExtractorInput extractorInput = input;
            // Running out of packets during the headers ends input: state 3 is set, and the loop
            // exit returns -1.
            if (!packet.b(extractorInput)) {
               reader.h = 3;
               break;
            }

            long inputPosition = extractorInput.getPosition();
            long lastPosition = reader.f;
            // reader.k holds the byte length of the packet just read. For the first audio packet
            // it stays nonzero, so state 2 emits that already-read payload before reading another.
            reader.k = inputPosition - lastPosition;
            StreamReader.SetupData setupData = reader.j;
            ParsableByteArray payload = packet.b;
            // A true result means this packet was a header. reader.f moves past it and becomes the
            // start of audio for seekers.
            if (reader.c(payload, lastPosition, setupData)) {
               reader.f = input.getPosition();
               continue;
            }

            Format format = reader.j.a;
            reader.i = format.sampleRate;
            // reader.m makes the format go to the track only once, even across reader resets.
            if (!reader.m) {
               reader.b.format(format);
               reader.m = true;
            }

            OggSeeker seeker = reader.j.b;
            if (seeker != null) {
               reader.d = seeker;
            } else {
               // Without a seeker from the headers, unknown-length input gets StreamReader.UnseekableOggSeeker. Otherwise
               // DefaultOggSeeker bisects from the first audio page to the end.
               long length = input.getLength();
               if (length == -1L) {
                  reader.d = new StreamReader.UnseekableOggSeeker();
               } else {
                  OggPageHeader header = packet.a;
                  boolean lastPage = (header.a & 4) != 0;
                  // The header values here come from the page of the first audio packet, which
                  // DefaultOggSeeker uses to decide whether a scan is needed.
                  reader.d = new DefaultOggSeeker(reader, reader.f, length, header.d + header.e, header.b, lastPage);
               }
            }

            reader.h = 2;
            byte[] data = payload.getData();
            // The payload buffer grows to at least 65,025 bytes and keeps its current limit. For
            // example, a 4,000-byte array with limit 3,500 becomes 65,025 bytes long with limit
            // 3,500.
            if (data.length != 65025) {
               byte[] resized = Arrays.copyOf(data, Math.max(65025, payload.limit()));
               payload.reset(resized, payload.limit());
            }

            // A return of 0 tells media3 to call read again, now in state 2.
            return 0;
         }
      } else {
         if (readerState == 1) {
            // The byte count is cast to int before skipping.
            int skip = (int)reader.f;
            input.skipFully(skip);
            reader.h = 2;
            return result;
         }

         if (readerState != 2) {
            if (readerState != 3) {
               throw new IllegalStateException();
            }
         } else {
            OggSeeker seeker = reader.d;
            ExtractorInput extractorInput = input;
            long next = seeker.b(extractorInput);
            // A result of 1 asks media3 to seek to seekPosition and call read again.
            if (next >= 0L) {
               seekPosition.position = next;
               return 1;
            }

            if (next < -1L) {
               // Decodes a reported granule, so -47,002 becomes 47,000 for reader.a.
               reader.a(-(next + 2L));
            }

            // The seek map and duration are output once. For DefaultOggSeeker this happens only
            // after its end scan, because earlier calls return byte positions instead.
            if (!reader.l) {
               SeekMap seekMap = reader.d.a();
               Assertions.checkStateNotNull(seekMap);
               reader.c.seekMap(seekMap);
               TrackOutput track = reader.b;
               track.durationUs(seekMap.getDurationUs());
               track.getClass();
               reader.l = true;
            }

            // A nonzero reader.k reuses the packet read during header parsing. Otherwise the next
            // packet is read, and failure to read one ends input.
            if (reader.k > 0L || packet.b(extractorInput)) {
               reader.k = 0L;
               ParsableByteArray payload = packet.b;
               long samples = reader.b(payload);
               if (samples >= 0L) {
                  long written = reader.g;
                  // Packets are dropped until they reach the target granule in reader.e, and e =
                  // -1 then lets every later packet through. For example, at 48,000 Hz with e
                  // 96,000, written 95,000 and 1,920 samples, the packet is written with time
                  // 95,000 * 1,000,000 / 48,000 = 1,979,166 us.
                  if (written + samples >= reader.e) {
                     long timeUs = written * 1000000L / reader.i;
                     reader.b.sampleData(payload, payload.limit());
                     reader.b.sampleMetadata(timeUs, 1, payload.limit(), 0, null);
                     reader.e = -1L;
                  }
               }

               reader.g += samples;
               return result;
            }

            // No packet is left, so the reader moves to state 3 and input ends with -1.
            reader.h = 3;
         }
      }

      return -1;
   }
}
