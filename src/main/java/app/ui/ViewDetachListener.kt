/*
 * Disposes the handle when the view detaches from its window, unregistering itself first so later
 * detaches do nothing.
 */
package app.ui

import android.view.View
import kotlinx.coroutines.DisposableHandle

class ViewDetachListener(
    val view: View,
    val disposable: DisposableHandle
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        this.view.removeOnAttachStateChangeListener(this)
        this.disposable.dispose()
    }
}
