/*
 * Each call returns the result of density.a0(100), widened to Any.
 */
package app.browser.ui

class SwipeSizeProvider(
    private val density: b1.b_2
) : () -> Any? {
    override fun invoke(): Any {
        return density.a0(100)
    }
}
