/*
 * Holds one ICY metadata block as a media3 Metadata.Entry: the raw bytes plus a title and URL
 * already taken from them. Only the title is copied into MediaMetadata. Equality and hashing look
 * at the raw bytes alone, so two entries with the same bytes but a different title or url compare
 * equal.
 */
package app.media.icy;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;

import java.util.Arrays;

public final class IcyMetadata implements Metadata.Entry {
    public final byte[] rawMetadata;
    public final String title;
    public final String url;

    public IcyMetadata(byte[] rawMetadata, String title, String url) {
        this.rawMetadata = rawMetadata;
        this.title = title;
        this.url = url;
    }

    @Override
    public void populateMediaMetadata(MediaMetadata.Builder builder) {
        String str = this.title;
        // A null title leaves whatever title the builder already holds.
        if (str != null) {
            builder.setTitle(str);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || IcyMetadata.class != obj.getClass()) {
            return false;
        }

        return Arrays.equals(this.rawMetadata, ((IcyMetadata)obj).rawMetadata);
    }

    @Override
    public int hashCode() {
        byte[] raw = this.rawMetadata;
        return Arrays.hashCode(raw);
    }

    @Override
    public String toString() {
        // The result has the form ICY: title="Song", url="null", rawMetadata.length="12", where a
        // null title or url prints as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append("ICY: title=\"");
        sb.append(this.title);
        sb.append("\", url=\"");
        sb.append(this.url);
        sb.append("\", rawMetadata.length=\"");
        sb.append(this.rawMetadata.length);
        sb.append("\"");
        return sb.toString();
    }
}
