package app.webvtt;

import app.caption.Caption;
import app.subtitle.Formats;
import app.subtitle.TimedCues;
import app.util2.BuildInfo;
import app.util2.ByteCursor;
import app.util2.Checks;
import app.util2.Sink;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

public final class Mp4WebvttDecoder implements Formats {
   public final ByteCursor boxReader = new ByteCursor();

   @Override
   public final void parse(
         byte[] data, int offset, int length, Formats.Options options, Sink<TimedCues> outputCallback
   ) {
      // The limit is set to offset + length, so bytesLeft() counts only this sample, not the whole
      // array.
      this.boxReader.reset(offset + length, data);
      this.boxReader.setPosition(offset);
      ArrayList cues = new ArrayList();

      while(this.boxReader.bytesLeft() > 0) {
         // Each box starts with a 4-byte size and a 4-byte type, and the size includes those 8
         // bytes. For example, a size of 20 leaves a 12-byte payload.
         Checks.check("Incomplete Mp4Webvtt Top Level box header found.", this.boxReader.bytesLeft() >= 8);

         int atomSize = this.boxReader.readInt();
         int atomType = this.boxReader.readInt();
         // Rejecting sizes below 8, or sizes past the limit, keeps every later read and skip
         // inside the sample.
         Checks.check(
               "Invalid Mp4Webvtt Top Level box size found.",
               atomSize >= 8 && atomSize - 8 <= this.boxReader.bytesLeft());
         // 'vttc' cue box
         if (atomType == 1987343459) {
            Caption.Builder currentCueBuilder = null;
            CharSequence currentCueText = null;
            int remainingCueBoxBytes = atomSize - 8;
            // Child boxes are read until the cue box payload is used up exactly. A leftover of 1
            // to 7 bytes fails the header check.
            while (remainingCueBoxBytes > 0) {
               Checks.check("Incomplete vtt cue box header found.", remainingCueBoxBytes >= 8);
               int boxSize = this.boxReader.readInt();
               int boxType = this.boxReader.readInt();
               remainingCueBoxBytes -= 8;
               Checks.check(
                     "Invalid vtt cue box size found.",
                     boxSize >= 8 && boxSize - 8 <= remainingCueBoxBytes);
               int payloadLength = boxSize - 8;
               byte[] buffer = this.boxReader.data;
               int position = this.boxReader.position;
               int version = BuildInfo.VERSION;
               // The payload is decoded as UTF-8 from the current position before the cursor skips
               // past it.
               String boxPayload = new String(buffer, position, payloadLength, StandardCharsets.UTF_8);
               this.boxReader.skipBytes(payloadLength);
               remainingCueBoxBytes -= payloadLength;
               // 'sttg' settings box
               if (boxType == 1937011815) {
                  WebvttCueReader.CueSpec spec = new WebvttCueReader.CueSpec();
                  WebvttCueReader.parseSettings(boxPayload, spec);
                  currentCueBuilder = spec.toBuilder();
                  continue;
               }
               // 'payl' text box
               if (boxType == 1885436268) {
                  currentCueText = WebvttCueReader.parseText(null, boxPayload.trim(), Collections.emptyList());
               }
            }

            CharSequence cueText = currentCueText;
            // A cue without a text box gets empty text.
            if (currentCueText == null) {
               cueText = "";
            }

            Caption cue;
            if (currentCueBuilder != null) {
               currentCueBuilder.text = cueText;
               cue = currentCueBuilder.build();
            } else {
               // Without a settings box, the cue is built from default settings.
               Pattern cuePattern = WebvttCueReader.PATTERN;
               WebvttCueReader.CueSpec spec = new WebvttCueReader.CueSpec();
               spec.text = cueText;
               cue = spec.toBuilder().build();
            }

            cues.add(cue);
         } else {
            // Any box other than a cue box is skipped whole.
            this.boxReader.skipBytes(atomSize - 8);
         }
      }

      // All cues from this sample are emitted in one call, and the list may be empty. Both times
      // are passed as the same constant.
      outputCallback.accept(new TimedCues(-9223372036854775807L, -9223372036854775807L, cues));
   }

   @Override
   public final int getEventType() {
      return 2;
   }
}
