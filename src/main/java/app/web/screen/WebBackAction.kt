package app.web.screen

/**
 * Kind 1: a page's back when the pool's back list is empty: leaves the web screen through [onBack]. The page is then
 * the pool's last one, and its release tears the pool down, so the web nav host keeps its earlier pages unshown.
 */
class WebBackAction(private val holder: WebReportHolder, private val kind: Int, private val onBack: () -> Unit) : () -> Unit {
    override fun invoke() = onBack()
}
