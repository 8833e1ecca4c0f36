/*
 * Wraps an I_2 state as a two-argument lambda. The lambda hands a click callback bound to that
 * state, plus ButtonContents.stateButtonContent, to S.j0_2.b.
 */
package app.browser.ui

import T4.I_2

class StateContent(
    val state: I_2,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val composer = p1 as V.j_2
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.z()) {
            composer.e()
        } else {
            val current = state
            val changed = composer.H(current)
            var onClick = composer.g()
            // The callback from composer.g() is reused unless H reports the state changed or the
            // slot holds V.j_2.a_2.a. In either of those cases, E4.n_2(5, state) builds a new one,
            // which is passed to composer.x.
            if (changed || onClick == V.j_2.a_2.a) {
                onClick = E4.n_2(5, current)
                composer.x(onClick)
            }
            S.j0_2.b(
                onClick as () -> Unit, null, false, null, null, null, null, null, null,
                ButtonContents.stateButtonContent, composer, 805306368, 510,
            )
        }
        return Unit
    }
}
