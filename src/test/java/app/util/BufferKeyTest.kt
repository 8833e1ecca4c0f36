package app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import java.nio.ByteBuffer

class BufferKeyTest {
    @Test
    fun keysMatchOnRemainingBytesAndSize() {
        val a = BufferKey<Any, Any>(ByteBuffer.wrap(byteArrayOf(9, 1, 2)).position(1) as ByteBuffer, 2L)
        val b = BufferKey<Any, Any>(ByteBuffer.wrap(byteArrayOf(1, 2)), 2L)
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertEquals(b, mapOf(a to "x").keys.single())
        assertNotEquals(a, BufferKey<Any, Any>(ByteBuffer.wrap(byteArrayOf(1, 2)), 3L))
        assertNotEquals(a, BufferKey<Any, Any>(ByteBuffer.wrap(byteArrayOf(1, 3)), 2L))
    }
}
