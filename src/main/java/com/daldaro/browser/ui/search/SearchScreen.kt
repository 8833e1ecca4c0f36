/*
 * Builds the search screen: a top app bar with the back button and search bar above a suggestion
 * panel. The screen remembers the text state, query string and focus requester and passes them
 * down, so the bar and the panel edit the same values. A query leaves through onQueryChange,
 * either from the keyboard's Go action or from a suggestion click.
 */
package com.daldaro.browser.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import screen.SearchSuggestionPanel
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchScreen(onQueryChange: (String) -> Unit = {}, onBack: () -> Unit = {}, model: SearchViewModel = viewModel()) {
    val coroutineScope = rememberCoroutineScope()
    val query = remember { mutableStateOf("") }
    val mutableState = remember { mutableStateOf(TextFieldValue()) }
    val focusRequester = remember { FocusRequester() }
    val controller = LocalSoftwareKeyboardController.current
    // Reading uiState.value inside the Scaffold content makes that block recompose whenever the
    // model emits a new state.
    val uiState = model.uiState.collectAsState()
    // Focus the search field and raise the keyboard shortly after the screen opens
    LaunchedEffect(Unit) {
        // The effect runs once per entry into composition; it waits 100 ms before requesting focus
        // on the field that carries focusRequester.
        delay(100)
        focusRequester.requestFocus()
        controller?.show()
    }

    Box {
        // onSuggestionSelect fills the field without submitting: the cursor goes after the last
        // character, for example TextRange(5) for a five-letter suggestion, and query and the
        // model follow. onSuggestionClick submits the suggestion directly.
        Scaffold(topBar = {
            TopAppBar(title = {
                SearchBarContent(query, controller, onQueryChange, focusRequester, mutableState, model)
            }, modifier = Modifier
                .background(MaterialTheme.colorScheme.primaryContainer, RectangleShape)
                .statusBarsPadding()
                .padding(bottom = 6.dp)
                .height(45.dp), navigationIcon = {
                BackButtonContent(coroutineScope, onBack)
            }, expandedHeight = 50.dp, colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                scrolledContainerColor = MaterialTheme.colorScheme.onPrimaryContainer
            ))
        }, contentWindowInsets = WindowInsets.statusBars) { innerPadding ->
            SearchSuggestionPanel(modifier = Modifier.padding(innerPadding), showSuggestions = true, onSuggestionSelect = { mutableState.value = TextFieldValue(text = it, selection = TextRange(it.length)); query.value = it; model.onQueryChange(it) }, suggestions = uiState.value.searchSuggestionList, onSuggestionClick = { onQueryChange(it) })
        }
    }
}
