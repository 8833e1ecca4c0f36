package app.feed.actions

import app.download.ui.InvokeOnClickAction
import app.web.screen.WebReportHolder

/** Kind 1: leaves the page: back in the web nav host when it has an earlier page, otherwise [onBack]. */
class ActionCallback(private val holder: WebReportHolder, private val kind: Int, private val onBack: () -> Unit) : () -> Unit {
    override fun invoke() {
        if (InvokeOnClickAction(2, holder).invoke() == true) holder.navController?.popBackStack() else onBack()
    }
}
