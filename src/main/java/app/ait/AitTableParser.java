/*
 * Decodes a binary section into Metadata holding one AitEntry per application entry whose
 * descriptors supply both a base URL and a URL path. decode reads fixed-width header fields with a
 * ParsableBitArray, then walks application entries up to the section end. Inside each entry it
 * walks tag/length descriptors and jumps to each declared end, so unknown or partly read
 * descriptors are skipped. It returns null when the first byte is not 0x74 or no entry is
 * complete.
 */
package app.ait;

import androidx.media3.extractor.metadata.SimpleMetadataDecoder;

import androidx.media3.extractor.metadata.MetadataInputBuffer;

import androidx.media3.common.Metadata;

import androidx.media3.common.util.ParsableBitArray;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class AitTableParser extends SimpleMetadataDecoder {

  public AitTableParser() {
    super();
  }

  @Override
  public final Metadata decode(MetadataInputBuffer source, ByteBuffer byteBuffer) {
    Metadata aitTable = null;
    // get() advances the buffer, but the bit reader built below reads the backing array from index
    // 0, not from the buffer's position.
    if (byteBuffer.get() == 0x74) {
      byte[] array = byteBuffer.array();
      int limit = byteBuffer.limit();
      ParsableBitArray bitArray = new ParsableBitArray(array, limit);
      bitArray.skipBits(12);
      int length = bitArray.readBits(12);
      // After the 12-bit length the reader sits at byte 3, so a length of 100 gives an end of 3 +
      // 100 - 4 = 99; the final 4 bytes are never walked as entries.
      final int sectionDataEnd = bitArray.getBytePosition() + length - 4;
      bitArray.skipBits(44);
      final int descriptorLength = bitArray.readBits(12);
      // The header fields read so far add up to 80 bits, so the reader is on a byte boundary for
      // these byte-wise skips and reads.
      bitArray.skipBytes(descriptorLength);
      bitArray.skipBits(16);

      List<AitEntry> entryList = new ArrayList<>();
      while (bitArray.getBytePosition() < sectionDataEnd) {
        // Each entry opens with a 9-byte header (48 + 8 + 4 + 12 bits), whose last 12 bits give
        // the length of its descriptor loop.
        bitArray.skipBits(48);
        int controlCode = bitArray.readBits(8);
        bitArray.skipBits(4);
        int descriptorLength1 = bitArray.readBits(12);
        final int descriptorEnd = bitArray.getBytePosition() + descriptorLength1;
        String baseUrl2 = null;
        String urlPath = null;
        while (bitArray.getBytePosition() < descriptorEnd) {
          int descriptorTag = bitArray.readBits(8);
          int descriptorLength2 = bitArray.readBits(8);
          final int nextDescriptorEnd = bitArray.getBytePosition() + descriptorLength2;
          if (descriptorTag == 2) {
            int applicationProfile = bitArray.readBits(16);
            bitArray.skipBits(8);
            // URLs are read only when this 16-bit value is 3. If several bases appear in one
            // descriptor, each overwrites the last, so the final one is kept. External links are
            // skipped using their length prefixes.
            if (applicationProfile == 3) {
              while (bitArray.getBytePosition() < nextDescriptorEnd) {
                int urlBaseLength = bitArray.readBits(8);
                byte[] urlBaseBytes = new byte[urlBaseLength];
                bitArray.readBytes(urlBaseBytes, 0, urlBaseLength);
                baseUrl2 = new String(urlBaseBytes, StandardCharsets.US_ASCII);
                int externalLinkCount = bitArray.readBits(8);
                for (int linkIndex = 0; linkIndex < externalLinkCount; ++linkIndex) {
                  int externalLength = bitArray.readBits(8);
                  bitArray.skipBytes(externalLength);
                }
              }
            }
          } else if (descriptorTag == 21) {
            // The whole body of a tag-21 descriptor is taken as the URL path.
            byte[] urlPathBytes = new byte[descriptorLength2];
            bitArray.readBytes(urlPathBytes, 0, descriptorLength2);
            urlPath = new String(urlPathBytes, StandardCharsets.US_ASCII);
          }

          // Jumping to the declared end skips other tags, values other than 3 and any bytes left
          // unread, whatever the branch consumed.
          bitArray.setPosition(nextDescriptorEnd * 8);
        }

        bitArray.setPosition(descriptorEnd * 8);
        // Entries lacking either part are dropped; a base of ab/ with a path of c gives the url
        // ab/c.
        if (baseUrl2 != null && urlPath != null) {
          String url = baseUrl2.concat(urlPath);
          entryList.add(new AitEntry(controlCode, url));
        }
      }

      if (!entryList.isEmpty()) {
        aitTable = new Metadata(entryList);
      }
    }
    return aitTable;
  }
}
