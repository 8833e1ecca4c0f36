package app.web.screen

import C1.z0_2
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

class EffectCallback(val target: Any?, val kind: Int, val state: Any?) : (Any?) -> Any? {
    // Kind 0 is a DisposableEffect body; any other kind hands the owner held in state to target.
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = target as ComponentActivity
                val window = activity.window
                val view = window.decorView
                val insetsController = z0_2(view, window)
                if ((state as MutableState<*>).value as View? != null) {
                    insetsController.a.a()
                }
                return DisposeHandle(insetsController)
            }
            else -> {
                val owner = (state as l7.c_2.a_2).b
                (target as l7.c_2).b(owner)
                return Unit
            }
        }
    }
}
