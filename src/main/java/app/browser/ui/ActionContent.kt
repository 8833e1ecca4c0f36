/*
 * Wraps a click action as a two-argument lambda whose invoke either calls composer.e() or passes
 * the action and ButtonContents.actionButtonContent to S.j0_2.b.
 */
package app.browser.ui

class ActionContent(
    val action: () -> Unit,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val composer = p1 as V.j_2
        // When the flag test and composer.z() both hold, no button call is made.
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.z()) {
            composer.e()
        } else {
            val content = ButtonContents.actionButtonContent
            S.j0_2.b(action, null, false, null, null, null, null, null, null, content, composer, 805306368, 510)
        }
        return Unit
    }
}
