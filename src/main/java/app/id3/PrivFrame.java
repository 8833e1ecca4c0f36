/*
 * Holds an ID3 frame with a caller-chosen id and an opaque byte payload, compared by id and array
 * contents.
 */
package app.id3;

import androidx.media3.extractor.metadata.id3.Id3Frame;

import java.util.Arrays;

public final class PrivFrame extends Id3Frame {
    public final byte[] privateData;

    public PrivFrame(String id, byte[] data) {
        super(id);
        this.privateData = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PrivFrame.class != obj.getClass()) {
            return false;
        }
        PrivFrame privFrame = (PrivFrame) obj;
        if (this.id.equals(privFrame.id) && Arrays.equals(this.privateData, privFrame.privateData)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes (527 + id hash) * 31 plus the payload's array hash; a null id throws here and
        // in equals.
        return Arrays.hashCode(this.privateData) + (527 + this.id.hashCode()) * 31;
    }
}
