/*
 * Draws an outlined search bar with an engine icon chosen from AppSettings and a single-line text
 * field. Each edit updates three things in order: the TextFieldValue the field renders, the plain
 * query string, and the view model. The keyboard's Go action hides the keyboard and passes the
 * query string to the caller's onQueryChange, so live edits and submission take separate paths.
 * The caller owns both states and the focus requester, so it can replace the text or move focus
 * from outside.
 */
package com.daldaro.browser.ui.search

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import com.daldaro.browser.R
import app.settings.AppSettings
import app.settings.SearchEngine

/**
 * The BoxScope receiver lets the column center itself with Modifier.align. query and mutableState
 * must carry the same text, since the field shows mutableState while Go submits query.
 */
@Composable
internal fun BoxScope.SearchBarContent(
    query: MutableState<String>,
    controller: SoftwareKeyboardController?,
    onQueryChange: (String) -> Unit,
    focusRequester: FocusRequester,
    mutableState: MutableState<TextFieldValue>,
    model: SearchViewModel
) {
    Column(modifier = Modifier.align(Alignment.Center)) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(36.dp)
            .border(1.dp, MaterialTheme.colorScheme.onPrimaryContainer, RoundedCornerShape(16.dp))) {

            Row(modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                // Empty handler: the bar consumes taps itself
                .clickable { }
                .padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                // Any engine other than GOOGLE gets the Baidu drawable; tint Color.Unspecified
                // draws the drawable in its own colors instead of tinting it.
                Icon(
                    painter = painterResource(
                        if (AppSettings.searchEngine == SearchEngine.GOOGLE)
                            R.drawable.ic_google else R.drawable.ic_baidu
                    ),
                    contentDescription = "Search Engine",
                    modifier = Modifier.size(16.dp),
                    tint = Color.Unspecified
                )
                Spacer(Modifier.width(8.dp))
                // Storing the whole TextFieldValue keeps cursor and selection between
                // recompositions; query mirrors only the text, and the model receives every edit,
                // not just submitted ones.
                BasicTextField(
                    value = mutableState.value,
                    onValueChange = {
                        mutableState.value = it
                        query.value = it.text
                        model.onQueryChange(it.text)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    textStyle = MaterialTheme.typography.bodyMedium,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Go, showKeyboardOnFocus = true),
                    keyboardActions = KeyboardActions(onGo = {
                        controller?.hide()
                        onQueryChange(query.value)
                    }),
                )
            }
        }
    }
}
