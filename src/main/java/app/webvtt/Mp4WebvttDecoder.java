/*
 * Decodes a sample of MP4-embedded WebVTT into cues. It walks the top-level boxes and turns each
 * 'vttc' box into one Cue, built from its settings and text child boxes. Other boxes are skipped.
 * All cues go out as a single CuesWithTiming with unset start and duration. Because boxReader is a
 * field reused by every parse call, calls on one instance must not overlap.
 */
package app.webvtt;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Consumer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

public final class Mp4WebvttDecoder implements SubtitleParser {
   public final ParsableByteArray boxReader = new ParsableByteArray();

   @Override
   public final void parse(
         byte[] data, int offset, int length, SubtitleParser.OutputOptions options, Consumer<CuesWithTiming> outputCallback
   ) {
      // The limit is offset plus length, so reading stops at the end of this sample rather than at
      // the end of the array.
      this.boxReader.reset(data, offset + length);
      this.boxReader.setPosition(offset);
      ArrayList cues = new ArrayList();

      while(this.boxReader.bytesLeft() > 0) {
         // Fewer than 8 remaining bytes cannot hold a size and type, so the sample is rejected
         // with IllegalArgumentException.
         Assertions.checkArgument(this.boxReader.bytesLeft() >= 8, "Incomplete Mp4Webvtt Top Level box header found.");

         int atomSize = this.boxReader.readInt();
         int atomType = this.boxReader.readInt();
         // The size includes its own 8-byte header. A size of 8 is an empty box, while a size
         // below 8, or one larger than the bytes left, is rejected.
         Assertions.checkArgument(
               atomSize >= 8 && atomSize - 8 <= this.boxReader.bytesLeft(),
               "Invalid Mp4Webvtt Top Level box size found.");
         // 'vttc' cue box
         if (atomType == 1987343459) {
            Cue.Builder currentCueBuilder = null;
            CharSequence currentCueText = null;
            // This counts only the child-box bytes inside this cue, so the inner loop cannot read
            // past it.
            int remainingCueBoxBytes = atomSize - 8;
            while (remainingCueBoxBytes > 0) {
               Assertions.checkArgument(remainingCueBoxBytes >= 8, "Incomplete vtt cue box header found.");
               int boxSize = this.boxReader.readInt();
               int boxType = this.boxReader.readInt();
               remainingCueBoxBytes -= 8;
               Assertions.checkArgument(
                     boxSize >= 8 && boxSize - 8 <= remainingCueBoxBytes,
                     "Invalid vtt cue box size found.");
               int payloadLength = boxSize - 8;
               byte[] buffer = this.boxReader.getData();
               int position = this.boxReader.getPosition();
               // The payload is decoded as UTF-8 at the current position without moving it, so the
               // skip below is what advances past it.
               String boxPayload = new String(buffer, position, payloadLength, StandardCharsets.UTF_8);
               this.boxReader.skipBytes(payloadLength);
               remainingCueBoxBytes -= payloadLength;
               // 'sttg' settings box
               if (boxType == 1937011815) {
                  WebvttCueReader.CueSpec spec = new WebvttCueReader.CueSpec();
                  WebvttCueReader.parseSettings(boxPayload, spec);
                  // A later settings box in the same cue replaces the builder from an earlier one.
                  currentCueBuilder = spec.toBuilder();
                  continue;
               }
               // 'payl' text box
               if (boxType == 1885436268) {
                  // Text is trimmed and parsed with no cue id and no styles. A second text box
                  // overwrites the first.
                  currentCueText = WebvttCueReader.parseText(null, boxPayload.trim(), Collections.emptyList());
               }
            }

            CharSequence cueText = currentCueText;
            // A cue box with no text box still yields a cue, with empty text.
            if (currentCueText == null) {
               cueText = "";
            }

            Cue cue;
            if (currentCueBuilder != null) {
               currentCueBuilder.setText(cueText);
               cue = currentCueBuilder.build();
            } else {
               WebvttCueReader.CueSpec spec = new WebvttCueReader.CueSpec();
               spec.text = cueText;
               cue = spec.toBuilder().build();
            }

            cues.add(cue);
         } else {
            // Unrecognised boxes are skipped by their payload length, which the size check above
            // keeps within bounds.
            this.boxReader.skipBytes(atomSize - 8);
         }
      }

      outputCallback.accept(new CuesWithTiming(cues, C.TIME_UNSET, C.TIME_UNSET));
   }

   @Override
   public final int getCueReplacementBehavior() {
      // Each new set of cues replaces the previously shown ones instead of merging with them.
      return Format.CUE_REPLACEMENT_BEHAVIOR_REPLACE;
   }
}
