/*
 * Turns an image description into a VectorPainter that is rebuilt only when its key changes. b
 * reads density from the composer and packs it with image.j into one Long key. On a change, or
 * when the slot holds the empty marker, b calls a to copy image.f into a fresh c_2 tree. It then
 * converts sizes, builds an optional color filter, fills the painter's state, and passes the
 * painter to composer.x. Otherwise it returns the painter from composer.g().
 */
@file:JvmName("n_2")

package u0

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.ui.graphics.vector.VectorPainter
import H.r0_2
import H0.y0_2

// Copies the children of the group into the component, recursing into nested groups.
public fun a(
    component: c_2,
    group: k_2,
) {
    // The source index i is passed to component.e, and children that are neither o_2 nor k_2 are
    // skipped.
    val size = group.j.size
    for (i in 0 until size) {
        val node = group.j[i]
        if (node is o_2) {
            // Each o_2 field is copied into a new f_2 with c() called after each assignment. The o
            // or p flag is set alongside the later groups of fields.
            val path = f_2()
            path.d = node.b
            path.n = true
            path.c()
            path.s.p(node.c)
            path.c()
            path.c()
            path.b = node.d
            path.c()
            path.c = node.e
            path.c()
            path.g = node.f
            path.c()
            path.e = node.g
            path.c()
            path.f = node.h
            path.o = true
            path.c()
            path.h = node.i
            path.o = true
            path.c()
            path.i = node.j
            path.o = true
            path.c()
            path.j = node.k
            path.o = true
            path.c()
            path.k = node.l
            path.p = true
            path.c()
            path.l = node.m
            path.p = true
            path.c()
            path.m = node.s
            path.p = true
            path.c()
            component.e(i, path)
        } else if (node is k_2) {
            // A nested k_2 becomes a c_2 filled the same way. It is populated recursively before
            // being added, so its whole subtree exists by the time component.e sees it.
            val child = c_2()
            child.k = node.a
            child.c()
            child.l = node.b
            child.s = true
            child.c()
            child.o = node.e
            child.s = true
            child.c()
            child.p = node.f
            child.s = true
            child.c()
            child.q = node.g
            child.s = true
            child.c()
            child.r = node.h
            child.s = true
            child.c()
            child.m = node.c
            child.s = true
            child.c()
            child.n = node.d
            child.s = true
            child.c()
            child.f = node.i
            child.g = true
            child.c()
            a(child, node)
            component.e(i, child)
        }
    }
}

public fun b(
    image: d_2,
    composer: V.j_2,
): VectorPainter {
    val densityProvider = composer.o(y0_2.f_4) as b1.b_2
    val key = image.j
    val density = densityProvider.density
    val keyBits = key.toRawBits().toLong()
    // Density sits in the low 32 bits, and the mask drops sign extension. image.j's raw bits are
    // shifted into the high 32 bits. For density 2.0f the low word is 0x40000000, and a change in
    // either value alters the key passed to composer.k.
    val changed = composer.k((density.toRawBits().toLong() and 0xffffffffL) or (keyBits shl 32))
    var remembered = composer.g()
    if (changed || remembered == V.j_2.a_2.a) {
        val root = c_2()
        a(root, image.f)
        // image.b and image.c each go through a0 on the density object, and J7.b_2.b packs the
        // results into one size value.
        val size = J7.b_2.b(densityProvider.a0(image.b), densityProvider.a0(image.c))
        val viewportWidth = image.d
        // A NaN viewport dimension falls back to the matching component of the converted size.
        val width = if (viewportWidth.isNaN()) n0.f_2.d(size) else viewportWidth
        val viewportHeight = image.e
        val viewportSize = J7.b_2.b(width, if (viewportHeight.isNaN()) n0.f_2.b(size) else viewportHeight)
        val painter = VectorPainter(root)
        val tint = image.g
        val colorFilter: o0.l_2?
        // 16L marks an image without a tint
        if (tint != 16L) {
            val sdk = Build.VERSION.SDK_INT
            val blendMode = image.h
            val filter: ColorFilter
            // API 29 and above build the filter through o0.m_2.a.a. Older releases convert the
            // tint with r0_2.N and the blend mode with o0.a_2.b for PorterDuffColorFilter.
            if (sdk >= 29) {
                filter = o0.m_2.a.a(tint, blendMode)
            } else {
                val argb = r0_2.N(tint)
                val mode: PorterDuff.Mode = o0.a_2.b(blendMode)
                filter = PorterDuffColorFilter(argb, mode)
            }
            colorFilter = o0.l_2(tint, blendMode, filter)
        } else {
            colorFilter = null
        }
        // These values are set before composer.x, so the painter handed over already carries its
        // size, image.i, the filter, the viewport and image.a.
        painter.f.value = n0.f_2(size)
        painter.g.value = image.i
        val vector = painter.h
        vector.g.value = colorFilter
        vector.i.value = n0.f_2(viewportSize)
        vector.c_4 = image.a
        composer.x(painter)
        remembered = painter
    }
    return remembered as VectorPainter
}
