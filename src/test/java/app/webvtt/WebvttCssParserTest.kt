package app.webvtt

import androidx.media3.common.util.ParsableByteArray
import org.junit.Assert.assertEquals
import org.junit.Test

class WebvttCssParserTest {
    private fun tokens(css: String): List<String> {
        val input = ParsableByteArray(css.toByteArray())
        val builder = StringBuilder()
        return generateSequence { WebvttCssParser.readNextToken(input, builder) }.toList()
    }

    @Test
    fun cssIsSplitIntoTokensSkippingWhitespaceAndComments() {
        assertEquals(
            listOf(":", ":", "cue", "(", "#id.big_1", ")", "{", "color", ":", "red", "}"),
            tokens(" /* a */\n::cue(#id.big_1) {\tcolor: red /* b */}"))
        // An unclosed comment runs to the end of the input.
        assertEquals(listOf("x"), tokens("x /* never closed"))
    }
}
