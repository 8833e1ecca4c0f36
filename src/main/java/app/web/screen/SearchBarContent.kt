/*
 * Draws the address bar inside a Box and switches, on the shared search state, between a read-only
 * view of the current page and an editable query field. Outside search, the navigator's URL and
 * certificate-error flag decide the leading icon, its tint and how the URL text is drawn, and
 * tapping the row asks the view model to enter search. In search, the field copies each edit into
 * the text field state, the query string and the view model, and the Go key hands those states to
 * KeyboardSubmitAction. The focus requester and keyboard controller come from the caller, which
 * owns focus and the keyboard.
 */
package app.web.screen

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.settings.AppSettings
import com.daldaro.browser.R
import app.settings.SearchEngine
import app.util.formatDisplayUrl
import com.daldaro.browser.ui.search.SearchViewModel
import com.daldaro.browser.ui.web.WebViewNavigator

/**
 * Address bar: shows the page URL with its security state, or a text field while searching.
 */
class SearchBarContent(
    private val viewModel: SearchViewModel,
    private val searchState: MutableState<SearchViewModel.SearchUiState>,
    private val navigator: WebViewNavigator,
    private val focusRequester: FocusRequester,
    private val textFieldValue: MutableState<TextFieldValue>,
    private val keyboardController: SoftwareKeyboardController?,
    private val searchQuery: MutableState<String>,
) {
    /**
     * Declared as a BoxScope extension so that Modifier.align can be used, which means callers
     * must invoke it from inside a Box's content.
     */
    @Composable
    operator fun BoxScope.invoke() {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .border(1.dp, MaterialTheme.colorScheme.onPrimaryContainer, RoundedCornerShape(16.dp)),
                contentAlignment = Alignment.TopStart,
            ) {
                // clickable comes before padding in the chain, so the horizontal padding is part
                // of the tap target too.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                        .clickable {
                            // Taps only start search; while search is already active, the text
                            // field takes input and the tap does nothing.
                            if (!searchState.value.isInSearch()) {
                                viewModel.onSearchBarClick()
                            }
                        }
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val inSearch = searchState.value.isInSearch()
                    if (!inSearch) {
                        // Icon and tint follow the same three-way rule, and the certificate error
                        // is checked first. An error gives a red warning even on https. Otherwise
                        // a URL starting with https gives a lock, and anything else, including a
                        // null URL read as empty, gives a warning.
                        val icon = if (navigator.certificateError.value) {
                            Icons.Filled.Warning
                        } else if ((navigator.url ?: "").startsWith("https")) {
                            Icons.Filled.Lock
                        } else {
                            Icons.Filled.Warning
                        }
                        val tint = if (navigator.certificateError.value) {
                            Color.Red
                        } else if ((navigator.url ?: "").startsWith("https")) {
                            Color(0xFF1B873F)
                        } else {
                            Color(0xFF9BA1A6)
                        }
                        Icon(
                            imageVector = icon,
                            contentDescription = "security status",
                            modifier = Modifier.size(16.dp),
                            tint = tint,
                        )
                    } else {
                        // Logo of the selected search engine
                        Icon(
                            painter = painterResource(
                                if (AppSettings.searchEngine == SearchEngine.GOOGLE) R.drawable.ic_google else R.drawable.ic_baidu
                            ),
                            contentDescription = "Search",
                            modifier = Modifier.size(16.dp),
                            tint = Color.Unspecified,
                        )
                    }
                    Spacer(Modifier.width(8.dp))
                    // Outside search the URL is shown as text, and in search the editable field
                    // takes its place, so only one of them is composed at a time.
                    if (!searchState.value.isInSearch()) {
                        if (navigator.certificateError.value) {
                            // Struck-through scheme marks an untrusted secure connection
                            Text(
                                text = "https",
                                maxLines = 1,
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    color = Color.Red,
                                    textDecoration = TextDecoration.LineThrough,
                                ),
                            )
                            Text(
                                text = "://" + (navigator.url ?: "").substring(8),
                                modifier = Modifier.weight(1f),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        } else {
                            // Without a certificate error the whole URL goes through
                            // formatDisplayUrl; weight(1f) gives the text the space left after the
                            // icon and spacer, and long URLs end in an ellipsis.
                            Text(
                                text = formatDisplayUrl(navigator.url ?: ""),
                                modifier = Modifier.weight(1f),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    } else {
                        // Each edit updates three states in order: textFieldValue keeps the cursor
                        // and selection, searchQuery holds the plain text that is read at submit,
                        // and the view model is told of the new text. The caller moves focus here
                        // through focusRequester, and showKeyboardOnFocus then raises the
                        // keyboard. The Go key builds a fresh KeyboardSubmitAction from the
                        // current states and runs it with the KeyboardActionScope as its receiver.
                        BasicTextField(
                            value = textFieldValue.value,
                            onValueChange = { value ->
                                textFieldValue.value = value
                                searchQuery.value = value.text
                                viewModel.onQueryChange(value.text)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .focusRequester(focusRequester),
                            textStyle = MaterialTheme.typography.bodyMedium,
                            keyboardOptions = KeyboardOptions(
                                imeAction = ImeAction.Go,
                                showKeyboardOnFocus = true,
                            ),
                            keyboardActions = KeyboardActions(onGo = {
                                KeyboardSubmitAction(keyboardController, searchQuery, navigator, viewModel, textFieldValue).invoke(this)
                            }),
                            singleLine = true,
                        )
                    }
                }
            }
        }
    }

}
