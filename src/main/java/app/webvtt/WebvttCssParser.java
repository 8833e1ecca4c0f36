/*
 * Tokenizes WebVTT CSS style text held in a ParsableByteArray. readNextToken skips whitespace and
 * block comments. It then returns either a run of identifier characters (letters, digits, '#',
 * '-', '.', '_'), a single other character, or null at the end of input. Each read advances the
 * array's position past what it returns. The two patterns match a voice selector and a length with
 * a px, em or % unit. buffer and tokenBuilder are reusable scratch state.
 */
package app.webvtt;

import androidx.media3.common.util.ParsableByteArray;

import java.util.regex.Pattern;

public final class WebvttCssParser {
   public static final Pattern voicePattern = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
   public static final Pattern lengthPattern = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
   public final ParsableByteArray buffer = new ParsableByteArray();
   public final StringBuilder tokenBuilder = new StringBuilder();

   public static String readToken(ParsableByteArray input, StringBuilder tokenBuilder) {
      // The shared builder is cleared so no characters from a previous token leak in.
      tokenBuilder.setLength(0);
      int position = input.getPosition();
      int limit = input.limit();

      boolean seenNonTokenChar = false;
      // Example: on "color:red" the scan collects "color" and stops at ':', which is left unread.
      while (position < limit && !seenNonTokenChar) {
         char c = (char)input.getData()[position];
         // Bytes are cast straight to char, so any non-ASCII byte falls outside these ranges and
         // ends the token.
         if ((c < 'A' || c > 'Z') && (c < 'a' || c > 'z') && (c < '0' || c > '9') && c != '#' && c != '-' && c != '.' && c != '_') {
            seenNonTokenChar = true;
         } else {
            ++position;
            tokenBuilder.append(c);
         }
      }

      // The array's position moves only once the scan is done, by the number of token characters
      // collected.
      input.skipBytes(position - input.getPosition());
      return tokenBuilder.toString();
   }

   public static String readNextToken(ParsableByteArray input, StringBuilder tokenBuilder) {
      skipWhitespaceAndComments(input);
      if (input.bytesLeft() == 0) {
         return null;
      } else {
         String token = readToken(input, tokenBuilder);
         // An empty token means the next byte is punctuation such as '{' or ':', which is consumed
         // and returned alone.
         if (!"".equals(token)) {
            return token;
         } else {
            int c = input.readUnsignedByte();
            return "" + (char)c;
         }
      }
   }

   public static void skipWhitespaceAndComments(ParsableByteArray input) {
      boolean hasMoreData = true;

      while(input.bytesLeft() > 0 && hasMoreData) {
         byte[] data = input.getData();
         int position = input.getPosition();
         char current = (char)data[position];
         if (current == '\t' || current == '\n' || current == '\f' || current == '\r' || current == ' ') {
            input.skipBytes(1);
         } else {
            int limit = input.limit();
            // Skip a "/* ... */" block comment, or to the limit when it is not closed.
            if (position + 2 <= limit) {
               if (data[position] == '/' && data[position + 1] == '*') {
                  position += 2;

                  for(; position + 1 < limit; ++position) {
                     if ((char)data[position] == '*' && (char)data[position + 1] == '/') {
                        position += 2;
                        limit = position;
                        break;
                     }
                  }

                  input.skipBytes(limit - input.getPosition());
                  // Looping again lets whitespace or another comment right after this one be
                  // skipped too.
                  continue;
               }
            }

            // Any other character ends skipping, leaving the position on it for the token reader.
            hasMoreData = false;
         }
      }

   }
}
