package app.audio;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** Stream readers for the media helpers (androidx ExifInterface's byte-ordered input streams). */
public final class MediaReader {

    /**
     * Reads a mark-supporting stream from its start and can seek to any byte: forward by skipping,
     * back by resetting to the start first.
     */
    public static final class SeekableStream {
        public final DataInputStream input;
        public long position;

        public SeekableStream(InputStream in) {
            if (!in.markSupported()) {
                throw new IllegalArgumentException("Cannot create SeekableStream with stream that does not support mark/reset");
            }
            this.input = new DataInputStream(in);
            this.input.mark(Integer.MAX_VALUE);
        }

        public int read(byte[] buffer, int offset, int length) throws IOException {
            int read = input.read(buffer, offset, length);
            if (read > 0) {
                position += read;
            }
            return read;
        }

        public void seek(long target) throws IOException {
            if (position > target) {
                position = 0;
                input.reset();
            } else {
                target -= position;
            }
            skipFully((int) target);
        }

        private void skipFully(int n) throws IOException {
            int total = 0;
            while (total < n) {
                int skipped = (int) input.skip(n - total);
                if (skipped <= 0) {
                    if (input.read() == -1) {
                        throw new EOFException("Reached EOF while skipping " + n + " bytes.");
                    }
                    skipped = 1;
                }
                total += skipped;
            }
            position += total;
        }
    }
}
