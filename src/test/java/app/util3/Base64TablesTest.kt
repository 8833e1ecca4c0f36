package app.util3

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Base64

class Base64TablesTest {
    @Test
    fun standardAlphabetIsTheBase64Alphabet() {
        val alphabet = Base64Tables.standardAlphabet
        assertEquals(64, alphabet.size)
        // "Man" is 010011 010110 000101 101110: indexes 19, 22, 5, 46.
        val encoded = intArrayOf(19, 22, 5, 46).map { alphabet[it].toInt().toChar() }.joinToString("")
        assertEquals(Base64.getEncoder().encodeToString("Man".toByteArray()), encoded)
    }
}
