package app.home.flow

import app.browser.home.BrowserViewModel
import com.daldaro.browser.data.IndexItem

/** A home link's click: reports it (the link's id and URL) and opens its URL. */
class LinkClickAction(
    private val viewModel: BrowserViewModel,
    private val onUrl: (String) -> Unit,
) : (IndexItem) -> Unit {
    override fun invoke(item: IndexItem) {
        viewModel.requestSecretData(item.id.toString(), item.url)
        onUrl(item.url)
    }
}
