package app.util2

import android.widget.Toast
import com.daldaro.browser.BrowserApplication

/** Short messages for the user (toasts), and debug logs. */
object AppLogger {
    fun show(msg: String) {
        Toast.makeText(BrowserApplication.instance, msg, Toast.LENGTH_SHORT).show()
    }

    fun d(msg: String) = logging.AppLogger.debug(msg)
}
