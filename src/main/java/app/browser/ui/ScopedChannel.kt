/*
 * Pairs a c7.D_2 scope with an events value from f7.z_2.a and defines five alignment singleton
 * options.
 */
package app.browser.ui

class ScopedChannel(
    scope: c7.D_2,
) {
    val events = f7.z_2.a(0, 0, null, 7)

    val scope: c7.D_2 = scope

    sealed interface Alignment {
        data object Start : Alignment

        data object Center : Alignment

        data object End : Alignment

        data object StartFill : Alignment

        data object EndFill : Alignment
    }
}
