package app.browser.home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** After a home ad was closed: shows the next one (none when the ads are used up). */
class DialogAdLoader(private val viewModel: BrowserViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: BrowserViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showNextAd()
    }
}
