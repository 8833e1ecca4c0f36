package observer

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.browser.home.ForegroundReportAction
import kotlinx.coroutines.launch

/** Sends the app's active report each time the activity comes to the foreground. */
class LifecycleObserver : DefaultLifecycleObserver {
    var activity: Activity? = null

    override fun onStart(owner: LifecycleOwner) {
        owner.lifecycleScope.launch { ForegroundReportAction()() }
    }
}
