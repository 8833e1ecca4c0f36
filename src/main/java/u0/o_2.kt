/*
 * Value class whose fields a in n_2 copies into an f_2. It holds a name, a list kept as Any, and
 * numeric fields, with equality and hashing over all fourteen of them.
 */
package u0

public class o_2(
    public val a: String,
    b: List<*>,
    public val c: Int,
    public val d: o0.o_2?,
    public val e: Float,
    public val f: o0.o_2?,
    public val g: Float,
    public val h: Float,
    public val i: Int,
    public val j: Int,
    public val k: Float,
    public val l: Float,
    public val m: Float,
    public val s: Float,
) : m_2() {
    public val b: Any = b

    /**
     * The exact same class is required, so a subclass instance is never equal. i and j are
     * compared through B6.c_2.r and B6.f_2.i rather than !=, and b is compared with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || o_2::class.java != other::class.java) return false
        val path = other as o_2
        if (a != path.a) return false
        if (d != path.d) return false
        if (e != path.e) return false
        if (f != path.f) return false
        if (g != path.g) return false
        if (h != path.h) return false
        if (!B6.c_2.r(
                i,
                path.i,
            )
        ) {
            return false
        }
        if (!B6.f_2.i(
                j,
                path.j,
            )
        ) {
            return false
        }
        if (k != path.k) return false
        if (l != path.l) return false
        if (m != path.m) return false
        if (s != path.s) return false
        if (c != path.c) return false
        if (b != path.b) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step adds the next field's hash and then multiplies by 31, with a null d or f
        // counting as 0. c's hash is added last with no final multiply.
        var result = a.hashCode() * 31
        result = (b.hashCode() + result) * 31
        result = (result + (d?.hashCode() ?: 0)) * 31
        result = A1.d_2.g(e, result, 31)
        result = (result + (f?.hashCode() ?: 0)) * 31
        result = A1.d_2.g(g, result, 31)
        result = A1.d_2.g(h, result, 31)
        result = A2.a_2.c(i, result, 31)
        result = A2.a_2.c(j, result, 31)
        result = A1.d_2.g(k, result, 31)
        result = A1.d_2.g(l, result, 31)
        result = A1.d_2.g(m, result, 31)
        result = A1.d_2.g(s, result, 31)
        return c.hashCode() + result
    }
}
