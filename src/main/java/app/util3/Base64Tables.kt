package app.util3

object Base64Tables {
    val standardAlphabet: ByteArray =
        J7.j_2.a_2.c("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").a

    init {
        // The URL-safe alphabet is encoded but its bytes are not kept
        J7.j_2.a_2.c("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_")
    }
}
