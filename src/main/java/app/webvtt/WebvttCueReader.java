package app.webvtt;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.text.webvtt.WebvttCssStyle;
import androidx.media3.extractor.text.webvtt.WebvttCueInfo;
import androidx.media3.extractor.text.webvtt.WebvttCueParser;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/**
 * Cue settings and cue text parsing for {@link Mp4WebvttDecoder}, done by media3's
 * {@link WebvttCueParser}. Its settings and text parsers are not public, so they are reached through
 * its public {@link WebvttCueParser#parseCue} on a one-cue block.
 */
public final class WebvttCueReader {
   /** Timing line put before the settings or text; the Mp4 sample carries its times elsewhere. */
   private static final String TIMING = "00:00.000 --> 00:00.000";

   private WebvttCueReader() {}

   /** The settings and text of one cue, as read from its 'sttg' and 'payl' boxes. */
   public static final class CueSpec {
      public CharSequence text;
      /** The cue built from the settings list, or null for default settings. */
      Cue settings;

      /** A cue builder with these settings (or the WebVTT defaults) and this text. */
      public Cue.Builder toBuilder() {
         if (settings == null) {
            return WebvttCueParser.newCueForText(text != null ? text : "").buildUpon();
         }
         Cue.Builder builder = settings.buildUpon();
         if (text != null) {
            builder.setText(text);
         }
         return builder;
      }
   }

   /** Parses a WebVTT cue settings list (e.g. "align:start line:10%") into {@code spec}. */
   public static void parseSettings(String settings, CueSpec spec) {
      spec.settings = parseBlock(TIMING + " " + settings + "\n", Collections.emptyList());
   }

   /** Parses WebVTT cue text (tags such as &lt;b&gt; and entities such as &amp;amp;) into styled text. */
   public static CharSequence parseText(String id, String text, List<WebvttCssStyle> styles) {
      return parseBlock((id != null ? id + "\n" : "") + TIMING + "\n" + text + "\n", styles).text;
   }

   /** Parses one "[id] timing [settings] / text lines" block; the fixed timing always parses. */
   private static Cue parseBlock(String block, List<WebvttCssStyle> styles) {
      WebvttCueInfo info = WebvttCueParser.parseCue(
            new ParsableByteArray(block.getBytes(StandardCharsets.UTF_8)), styles);
      return info.cue;
   }
}
