/*
 * Returns a DisposableEffect result that, on disposal, calls the callback's setBackground with
 * u_2.e and true.
 */
package app.feed.actions

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import o0.u_2

fun DisposableEffectScope.BackgroundSetter(
    callback: GossipDetailScreenCallback.Callback
) = object : DisposableEffectResult {
    override fun dispose() { callback.setBackground(u_2.e, true) }
}
