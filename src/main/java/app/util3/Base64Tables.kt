package app.util3

import okio.ByteString.Companion.encodeUtf8

object Base64Tables {
    val standardAlphabet: ByteArray =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".encodeUtf8().toByteArray()

    init {
        // The URL-safe alphabet is encoded but its bytes are not kept
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".encodeUtf8()
    }
}
