package app.web.screen

import window.insets.WindowInsetsControllerCompat
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.sync.Mutex

class EffectCallback(val target: Any?, val kind: Int, val state: Any?) : (Any?) -> Any? {
    // Kind 0 is a DisposableEffect body; any other kind hands the owner held in state to target.
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = target as ComponentActivity
                val window = activity.window
                val view = window.decorView
                val insetsController = WindowInsetsControllerCompat(view, window)
                if ((state as MutableState<*>).value as View? != null) {
                    insetsController.impl.hide()
                }
                return DisposeHandle(insetsController)
            }
            else -> {
                // kotlinx.coroutines' MutexImpl waiter (state) is a private class: its public owner field is read by reflection.
                val owner = state!!.javaClass.getField("owner").apply { isAccessible = true }.get(state)
                (target as Mutex).unlock(owner)
                return Unit
            }
        }
    }
}
