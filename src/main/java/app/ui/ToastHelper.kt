package app.ui

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.daldaro.browser.BrowserApplication

/** Shows a short toast, from any thread. */
object ToastHelper {
    @JvmStatic
    fun show(msg: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BrowserApplication.instance, msg, Toast.LENGTH_SHORT).show()
        } else {
            Handler(Looper.getMainLooper()).post { show(msg) }
        }
    }
}
