/*
 * Builds the browser page in Compose: a top search bar, a bottom menu sheet that wraps the web
 * content and starts hidden, a search overlay shown while the search state's isInSearch is true,
 * and a full-screen slot for a custom view. WebScreen creates the shared state holders (navigator,
 * search text, text field value, sheet value, custom view) and passes the same instances to the
 * helper content builders, so they all read and write one state. The overlay's rows come from the
 * SearchViewModel's suggestion list and from browse history in the database, filtered by the
 * current query. Choosing a row calls loadUrl, which starts the load on the navigator's scope,
 * leaves search mode and clears the query.
 */
@file:JvmMultifileClass
@file:JvmName("WebScreenKt")

package app.web.screen

import app.web.screen.WebLoadEffect
import app.web.screen.SearchDismissJob
import app.web.screen.WebReportViewModel
import app.web.screen.WebBottomSheetContent
import app.web.screen.WebScreenContent
import app.web.screen.SearchBarContent
import app.web.screen.TopBarContent
import app.web.screen.TopAppBarContent
import app.download.ui.DownloadViewModel
import app.data.HistoryEntry
import app.data.BookmarkItem
import com.daldaro.browser.R
import app.log.logD
import app.util.formatDisplayUrl
import app.util.isUrl
import android.graphics.Bitmap
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowForward
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.daldaro.browser.database.AppDatabase
import com.daldaro.browser.ui.search.SearchViewModel
import com.daldaro.browser.ui.web.LoadUrlJob
import com.daldaro.browser.ui.web.WebViewNavigator
import kotlinx.coroutines.launch

/**
 * Draws the search overlay as one Column: an optional header for the current page, then a row per
 * suggestion, then a row per matching history entry. It holds no state and reports user actions
 * only through onEditUrl and onItemClick.
 */
@Composable
fun SearchSuggestionPanel(
    modifier: Modifier = Modifier,
    url: String? = null,
    title: String? = null,
    favicon: Bitmap? = null,
    hideHeader: Boolean = false,
    onEditUrl: (String) -> Unit,
    searchItems: List<SearchViewModel.SearchItem> = emptyList(),
    histories: List<HistoryEntry> = emptyList(),
    onItemClick: (String) -> Unit = {}
) {
    // The empty clickable takes taps that land on blank parts of the panel, so they do not fall
    // through to the web content beneath it, and the white background hides that content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .clickable { }
            .background(Color.White)
    ) {
        // 当前页面信息
        if (!hideHeader) {
            // The header row has a fixed 50dp height and sits above every suggestion.
            Box(
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (favicon != null) {
                        // Shown only when a favicon exists. Unspecified tint keeps the bitmap's
                        // own colours.
                        Icon(
                            bitmap = favicon.asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier
                                .size(30.dp)
                                .align(Alignment.CenterVertically)
                                .padding(end = 16.dp),
                            tint = Color.Unspecified
                        )
                    }
                    // Weight 1 gives the text column all the width that is left, which keeps the
                    // edit button at the row's end.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = title ?: url ?: "新的标签页",
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        Text(
                            text = formatDisplayUrl(url ?: ""),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    // A null url is passed on as an empty string. WebScreen puts that text into
                    // the search field with the cursor at its end.
                    IconButton(onClick = { onEditUrl(url ?: "") }) {
                        Icon(Icons.Outlined.Edit, contentDescription = null)
                    }
                }
            }
        }
        // 搜索建议
        for (item in searchItems) {
            // The whole suggestion row is the tap target and sends the item's url, not its title.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clickable { onItemClick(item.url) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The globe icon marks a suggestion whose title equals its url and passes isUrl,
                // meaning the typed text itself is an address. Any other suggestion gets the
                // search icon.
                if (item.url == item.title && isUrl(item.title)) {
                    Icon(
                        painter = painterResource(R.drawable.ic_globe),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                } else {
                    Icon(
                        imageVector = Icons.Outlined.Search,
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                }
                Text(
                    text = item.title,
                    modifier = Modifier
                        .weight(1f)
                        .padding(16.dp),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // 历史记录
        for (history in histories) {
            // History rows are not clickable as a whole. Only the arrow button navigates.
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_globe),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
                // History rows show the entry's url, not a title.
                Text(
                    text = history.url,
                    modifier = Modifier
                        .weight(1f)
                        .padding(16.dp),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                IconButton(onClick = { onItemClick(history.url) }) {
                    Icon(Icons.Outlined.ArrowForward, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Owns every piece of state for one browser page and wires it into the top bar, bottom sheet, web
 * content, search overlay and full-screen view. The children of the outer Box are drawn in order,
 * so the custom view is painted over the Scaffold.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebScreen(
    url: String?,
    downloadViewModel: DownloadViewModel,
    onBack: () -> Unit = {},
    onClose: () -> Unit = {},
    onMenuClick: () -> Unit = {},
    showTopBar: Boolean = true,
    reportViewModel: WebReportViewModel = viewModel(),
    searchViewModel: SearchViewModel = viewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // A non-null value means a full-screen view is showing. It keys the DisposableEffect and the
    // AndroidView at the end.
    val customView = remember { mutableStateOf<View?>(null) }
    // Saved across recreation and starts Hidden, so the sheet comes back in the state it was last
    // in.
    val sheetValue = rememberSaveable { mutableStateOf(SheetValue.Hidden) }
    // confirmValueChange copies every requested value into sheetValue and always returns true, so
    // no transition is refused. skipHiddenState=false keeps Hidden a valid state, which a sheet
    // with zero peek height needs.
    val sheetState = rememberStandardBottomSheetState(
        initialValue = sheetValue.value,
        confirmValueChange = {
            sheetValue.value = it
            true
        },
        skipHiddenState = false
    )
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)
    val navigatorScope = rememberCoroutineScope()
    // The navigator is rebuilt only if navigatorScope changes, and it keeps that scope for later
    // loads in loadUrl.
    val navigator = remember(navigatorScope) { WebViewNavigator(navigatorScope) }
    val loadedUrl = remember { mutableStateOf<BookmarkItem?>(null) }
    val searchText = remember { mutableStateOf("") }
    val textFieldValue = remember { mutableStateOf(TextFieldValue()) }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val snackbarHostState = remember { SnackbarHostState() }
    // Passed on as a MutableState to the search helpers, SearchDismissJob and the overlay
    // condition below.
    val uiState = searchViewModel.uiState.collectAsState() as MutableState
    // The Flow is remembered so the query is not built again on each recomposition. It shows an
    // empty list until the database emits.
    val history = remember { AppDatabase.instance().historyDao()
        .getHistoryByType("browse_history") }
        .collectAsState(initial = emptyList())

    // Logs the browse history each time the collected list changes.
    LaunchedEffect(history.value) {
        logD("历史记录: " + history.value)
    }
    // Restarts whenever the search state changes and gets the focus requester and keyboard
    // controller to act on.
    LaunchedEffect(uiState.value, block = SearchDismissJob(focusRequester, keyboardController, uiState))
    // Runs again each time navigator.currentUrl changes and receives loadedUrl as the holder it
    // may fill.
    LaunchedEffect(navigator.currentUrl, block = WebLoadEffect(reportViewModel, navigator, loadedUrl))
    // Restarts whenever the custom view is set or cleared. The result of EffectCallback supplies
    // the cleanup for the previous value.
    DisposableEffect(customView.value) {
        EffectCallback(context, 0, customView).invoke(this) as DisposableEffectResult
    }

    Box {
        Scaffold(
            //顶部搜索栏
            topBar = {
                if (showTopBar) {
                    TopAppBar(
                        title = {
                            Box { with(SearchBarContent(
                                searchViewModel,
                                uiState,
                                navigator,
                                focusRequester,
                                textFieldValue,
                                keyboardController,
                                searchText
                            )) { invoke() } }
                        },
                        modifier = Modifier
                            .background(MaterialTheme.colorScheme.primaryContainer)
                            .statusBarsPadding()
                            .padding(bottom = 6.dp)
                            .height(45.dp),
                        navigationIcon = {
                            TopBarContent(scope, searchViewModel, navigator, uiState)()
                        },
                        actions = {
                            with(TopAppBarContent(uiState, scope, sheetState, sheetValue)) { invoke() }
                        },
                        expandedHeight = 50.dp,
                        colors = TopAppBarDefaults.topAppBarColors(
                            containerColor = MaterialTheme.colorScheme.primaryContainer,
                            titleContentColor = MaterialTheme.colorScheme.onPrimaryContainer
                        )
                    )
                }
            },
            snackbarHost = {
                SnackbarHost(snackbarHostState, Modifier.navigationBarsPadding())
            },
            contentWindowInsets = WindowInsets.statusBars
        ) { innerPadding ->
            Box(modifier = Modifier) {
                //底部菜单
                BottomSheetScaffold(
                    sheetContent = {
                        WebBottomSheetContent(navigator, scope, sheetState, onMenuClick, sheetValue)
                    },
                    modifier = if (showTopBar) {
                        // With the top bar, the sheet scaffold is padded by the outer Scaffold's
                        // inner padding plus the navigation bar. Without it, no padding is
                        // applied.
                        Modifier
                            .navigationBarsPadding()
                            .padding(
                                top = innerPadding.calculateTopPadding(),
                                bottom = innerPadding.calculateBottomPadding()
                            )
                    } else {
                        Modifier.padding(top = 0.dp, bottom = 0.dp)
                    },
                    scaffoldState = scaffoldState,
                    sheetPeekHeight = 0.dp,
                    sheetShape = RoundedCornerShape(0.dp),
                    sheetShadowElevation = 10.dp,
                    sheetDragHandle = null,
                    sheetSwipeEnabled = false
                ) {
                    // Gets the outer snackbarHostState, so messages it shows appear in the
                    // Scaffold's snackbar host above the navigation bar.
                    WebScreenContent(
                        url,
                        downloadViewModel,
                        customView,
                        navigator,
                        onMenuClick,
                        snackbarHostState,
                        scope
                    )
                }
                //搜索面板
                if (uiState.value.isInSearch) {
                    // Drawn after the BottomSheetScaffold in the same Box, so it covers the web
                    // content. innerPadding keeps it below the top bar.
                    SearchSuggestionPanel(
                        modifier = Modifier.padding(innerPadding),
                        url = navigator.currentUrl,
                        title = navigator.pageTitle.value,
                        favicon = navigator.pageIcon.value,
                        onEditUrl = { text ->
                            textFieldValue.value = TextFieldValue(text, TextRange(text.length))
                            searchText.value = text
                            searchViewModel.onQueryChange(text)
                        },
                        searchItems = uiState.value.searchSuggestionList,
                        histories = history.value.distinct().filter {
                            searchText.value.isNotEmpty() && it.url.contains(searchText.value)
                        },
                        onItemClick = { itemUrl ->
                            loadUrl(navigator, searchViewModel, searchText, textFieldValue, itemUrl)
                        }
                    )
                }
            }
        }
        // 全屏视图
        customView.value?.let { view ->
            AndroidView(factory = { view })
        }
    }
}

/**
 * Shared path for opening a chosen suggestion or history url. It starts the load, leaves search
 * mode and resets both text holders.
 */
fun loadUrl(
    navigator: WebViewNavigator,
    searchViewModel: SearchViewModel,
    searchText: MutableState<String>,
    textFieldValue: MutableState<TextFieldValue>,
    url: String
) {
    // The load runs as a coroutine on the navigator's scope, so the lines below run without
    // waiting for it.
    navigator.coroutineScope.launch(block = LoadUrlJob(navigator, url))
    navigator.requestedUrl.value = url
    // Leaving search mode makes isInSearch false, which removes the overlay. Clearing both text
    // holders afterwards starts the next search empty, with the history filter back to an empty
    // list.
    searchViewModel.exitSearch()
    searchText.value = ""
    textFieldValue.value = TextFieldValue()
}
