/*
 * Serves absolute-offset reads from a MediaReader.SeekableStream under the MediaDataSource
 * contract, tracking the stream offset in position and seeking only when a request starts
 * somewhere else.
 */
package app.audio;

import android.media.MediaDataSource;

import java.io.IOException;

public final class ReadDataSource extends MediaDataSource
{
    /**
     * Set to -1 after a failed read, which skips the bounds check below and forces a seek on the
     * next call.
     */
    public long position;
    public final MediaReader.SeekableStream source;
    
    public ReadDataSource(final MediaReader.SeekableStream source) {
        this.source = source;
    }
    
    @Override
    public final void close() throws IOException {
    }
    
    @Override
    public final long getSize() throws IOException {
        // -1 reports the size as unknown.
        return -1L;
    }
    
    @Override
    public final int readAt(final long position, final byte[] buffer, final int offset, final int n) throws IOException {
        if (n == 0) {
            return 0;
        }
        if (position < 0L) {
            return -1;
        }
        try {
            final long currentPosition = this.position;
            final MediaReader.SeekableStream source = this.source;
            if (currentPosition != position) {
                // From offset 100 with 50 bytes available, a read at 160 returns -1 without
                // seeking.
                if (currentPosition >= 0L && position >= currentPosition + source.input.available()) {
                    return -1;
                }
                source.seek(position);
                this.position = position;
            }
            int read;
            // Reads are capped at available(): asking for 200 bytes with 50 available yields at
            // most 50.
            if (n > source.input.available()) {
                read = source.read(buffer, offset, source.input.available());
            }
            else {
                read = source.read(buffer, offset, n);
            }
            if (read >= 0) {
                this.position += read;
                return read;
            }
        }
        catch (IOException e) {
            // Handled like a failed read below.
        }
        this.position = -1L;
        return -1;
    }
}
