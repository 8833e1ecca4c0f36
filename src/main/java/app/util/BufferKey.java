/*
 * Value key pairing a byte buffer with a size, usable in hash maps. Equality and hash use both
 * fields, and a null buffer or size makes either method throw NullPointerException.
 */
package app.util;

import java.nio.ByteBuffer;

public final class BufferKey<A, B> {
    public final ByteBuffer buffer;
    public final Long size;

    public BufferKey(ByteBuffer mbb, Long size) {
        this.buffer = mbb;
        this.size = size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if ((obj == null) || (getClass() != obj.getClass()))
            return false;
        BufferKey<?, ?> other = (BufferKey<?, ?>) obj;
        // ByteBuffer.equals compares only the remaining bytes, so changing the buffer's position
        // or limit changes equality and the hash.
        if (!this.buffer.equals(other.buffer))
            return false;
        if (!this.size.equals(other.size))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.buffer.hashCode() + 31) * 31 + this.size.hashCode();
    }
}
