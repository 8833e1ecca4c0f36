/*
 * Suspend effect for a page load: it makes sure one report timer exists, logs the current URL,
 * then follows bookmark changes so the bookmark state tracks the current page. It stays suspended
 * in collect until the flow completes or the scope is cancelled.
 */
package app.web.screen

import androidx.compose.runtime.MutableState
import app.data.BookmarkItem
import app.log.AppLogger
import com.daldaro.browser.database.AppDatabase
import com.daldaro.browser.ui.web.WebViewNavigator
import kotlinx.coroutines.CoroutineScope
import java.util.Timer

class WebLoadEffect(
    val reporter: WebReportViewModel,
    val navigator: WebViewNavigator,
    val bookmarkState: MutableState<BookmarkItem?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The timer is stored on the reporter, so later runs reuse it; it first fires after
        // 300,000 ms (5 minutes) and then every 5 minutes, on a non-daemon thread.
        if (reporter.timer == null) {
            val timer = Timer("web_report", false)
            timer.scheduleAtFixedRate(ReportTimerTask(reporter), 5 * 60 * 1000L, 5 * 60 * 1000L)
            reporter.timer = timer
        }

        AppLogger.log("加载网页: " + navigator.currentUrl())
        // The lock is taken only when no instance exists, and the second check keeps two threads
        // from each building one.
        val database = AppDatabase.instance ?: synchronized(AppDatabase::class.java) {
            AppDatabase.instance ?: AppDatabase.build().also { AppDatabase.instance = it }
        }
        // Every emission of the bookmark list starts a collection that tracks the bookmark of the current page.
        database.bookmarkDao().observeByType("bookmark").collect {
            val currentDatabase = AppDatabase.instance ?: synchronized(AppDatabase::class.java) {
                AppDatabase.instance ?: AppDatabase.build().also { AppDatabase.instance = it }
            }
            // This inner collect suspends the outer collector, so the next outer emission is
            // handled only after it ends.
            currentDatabase.bookmarkDao().observeByType("bookmark")
                .collect(CurrentBookmarkFinder(navigator, bookmarkState))
        }
    }
}
