/*
 * Static helpers for media I/O: FileDescriptorOps forwards close, dup and lseek straight to
 * android.system.Os, so failures arrive as ErrnoException; MediaRetrieverOps hands a
 * MediaDataSource to a MediaMetadataRetriever; and toLongArray turns an int[] or long[] held as a
 * Serializable into a long[].
 */
package app.audio;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;
import java.io.Serializable;

public final class MediaUtils {
    public static final class FileDescriptorOps {
        public static void closeDescriptor(FileDescriptor fileDescriptor) throws ErrnoException {
            Os.close(fileDescriptor);
        }

        public static FileDescriptor duplicateDescriptor(FileDescriptor fileDescriptor) throws ErrnoException {
            return Os.dup(fileDescriptor);
        }

        public static long seekDescriptor(FileDescriptor fileDescriptor, long offset, int whence) throws ErrnoException {
            return Os.lseek(fileDescriptor, offset, whence);
        }
    }

    public static final class MediaRetrieverOps {
        public static void setSource(MediaMetadataRetriever mediaMetadataRetriever, MediaDataSource mediaDataSource) {
            mediaMetadataRetriever.setDataSource(mediaDataSource);
        }
    }

    /**
     * An int[] is widened into a new array, e.g. {-1, 2} becomes {-1L, 2L}. A long[] comes back as
     * the same instance, not a copy. Null or any other type gives null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] ints = (int[]) serializable;
            long[] longs = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                longs[i] = (long) ints[i];
            }
            return longs;
        } else if (serializable instanceof long[]) {
            return (long[]) serializable;
        } else {
            return null;
        }
    }
}
