/*
 * When a() runs, it casts the owner held in lifecycleOwner and passes the observer to c on that
 * owner's lifecycle.
 */
package app.feed.actions

import V.L_2
import V.m0_2

internal class LifecycleObserverDisposer(
    private val observer: PlayerStopObserver,
    private val lifecycleOwner: m0_2<*>
) : L_2 {
    override fun a() {
        (lifecycleOwner.value as androidx.lifecycle.r_2).lifecycle.c(observer)
    }
}
