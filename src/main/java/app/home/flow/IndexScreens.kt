package app.home.flow

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.browser.home.BrowserViewModel
import app.browser.ui.ProxyLineScreens
import app.download.ui.DownloadViewModel
import app.search.SearchEngine
import app.ui.category.CategoryViewModel
import coil.compose.AsyncImage
import com.daldaro.browser.data.IndexGroup
import com.daldaro.browser.data.IndexItem
import com.daldaro.browser.vm.ProxyViewModel
import kotlinx.coroutines.flow.StateFlow

/** The home (看世界) tab's composables: the page, its search bar, the link groups and their items. */
object IndexScreens {

    /**
     * The whole home tab: the top bar (downloads button with its red dot) and the page
     * (search bar, proxy switch, link groups). [onUrl] opens a link, [onDownloadClick] the downloads,
     * [onCategoryClick] the category page (after a group's "more" loaded it), [onSearchClick] the search.
     */
    @Composable
    fun renderHomeTab(
        browserViewModel: BrowserViewModel,
        categoryViewModel: CategoryViewModel,
        proxyViewModel: ProxyViewModel,
        onUrl: (String) -> Unit,
        onDownloadClick: () -> Unit,
        onBack: (() -> Unit)? = null,
        onClose: (() -> Unit)? = null,
        onCategoryClick: () -> Unit,
        onSearchClick: () -> Unit,
        onSettingsClick: (() -> Unit)? = null,
        downloadViewModel: DownloadViewModel,
    ) {
        val menuState = downloadViewModel.downloading.asMutableState()
        val searchUiState = proxyViewModel.searchState.asMutableState()
        val proxyActionState = proxyViewModel.proxyActionState.asMutableState()
        val enableProxyState = remember { mutableStateOf(false) }
        val browserHomeState = browserViewModel.homeState.asMutableState()
        Scaffold(
            topBar = { HomeTopBar(onDownloadClick, browserViewModel, downloadViewModel, menuState).renderTopBar() },
        ) { innerPadding ->
            HomeScreenContent(
                onSearchClick, searchUiState, proxyViewModel, proxyActionState, enableProxyState, browserHomeState,
                browserViewModel, onUrl, categoryViewModel, onCategoryClick,
            ).renderHomeContent(innerPadding)
        }
        // The switch asks for a line: the picker shows until it is confirmed or dismissed.
        if (enableProxyState.value) ProxyLineScreens.ProxyScaffold(Modifier, proxyViewModel) { enableProxyState.value = false }
    }

    /** One link group, in the style its type asks for: 1 a 5-column grid, 2 a 2-column list, others banners. */
    @Composable
    fun renderGroup(
        modifier: Modifier = Modifier,
        group: IndexGroup,
        onItemClick: (IndexItem) -> Unit,
        onMoreClick: (Int) -> Unit,
    ) {
        when (group.type) {
            1 -> IndexGroupCard(group, onMoreClick, modifier, onItemClick).renderIndexGroupCard()
            2 -> IndexGroupCardWithSpacing(group, onMoreClick, modifier, onItemClick).renderIndexGroupCardSpaced()
            else -> Column(modifier.padding(horizontal = 8.dp)) {
                renderGroupHeader(Modifier, group, onMoreClick)
                group.list.indices.forEach { IndexItemRowPlain(onItemClick, group).renderIndexItemRowPlain(it) }
            }
        }
    }

    /** The group's name (when it is to be shown) and its "更多" button, which calls [onToggle] with the group id. */
    @Composable
    fun renderGroupHeader(modifier: Modifier = Modifier, group: IndexGroup, onToggle: (Int) -> Unit) {
        Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                if (group.isShowTypeName) group.typeName else "",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium,
            )
            TextButton(onClick = { onToggle(group.id) }) { Text("更多") }
        }
    }

    /** A link as an icon over its title. */
    @Composable
    fun renderItemCard(modifier: Modifier = Modifier, item: IndexItem, onClick: (IndexItem) -> Unit) {
        Column(modifier.clickable { onClick(item) }, horizontalAlignment = Alignment.CenterHorizontally) {
            AsyncImage(model = item.icon, contentDescription = item.title, modifier = Modifier.size(40.dp))
            Text(item.title, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }

    /** A link as a row: icon, title and subtitle. */
    @Composable
    fun renderItemRow(modifier: Modifier = Modifier, item: IndexItem, maxLines: Float, onClick: (IndexItem) -> Unit) {
        Row(modifier.clickable { onClick(item) }, verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(model = item.icon, contentDescription = item.title, modifier = Modifier.size(32.dp))
            Spacer(Modifier.width(8.dp))
            Column(Modifier.weight(1f)) {
                Text(item.title, style = MaterialTheme.typography.bodyMedium, maxLines = 1)
                val sub = item.subTitle
                if (!sub.isNullOrEmpty()) {
                    Text(sub, style = MaterialTheme.typography.bodySmall, color = Color.Gray, maxLines = 1)
                }
            }
        }
    }

    /** A link as a full-width banner with its title. */
    @Composable
    fun renderItemBanner(modifier: Modifier = Modifier, item: IndexItem, onClick: (IndexItem) -> Unit) {
        Row(
            modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { onClick(item) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AsyncImage(model = item.icon, contentDescription = item.title, modifier = Modifier.size(48.dp))
            Spacer(Modifier.width(8.dp))
            Text(item.title, style = MaterialTheme.typography.bodyMedium)
        }
    }

    /** [count] cells in rows of [columns]. */
    @Composable
    fun renderItemGrid(
        columns: Int,
        count: Int,
        modifier: Modifier = Modifier,
        itemContent: @Composable (Int) -> Unit,
        mainAxisSpacing: Arrangement.Vertical = Arrangement.Top,
        crossAxisSpacing: Arrangement.Horizontal = Arrangement.Start,
    ) {
        Column(modifier.fillMaxWidth(), verticalArrangement = mainAxisSpacing) {
            for (start in 0 until count step columns) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = crossAxisSpacing) {
                    for (i in start until start + columns) {
                        Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                            if (i < count) itemContent(i)
                        }
                    }
                }
            }
        }
    }

    /** The search bar: its text follows the search engine ([placeholder]); a tap is handled by [modifier]. */
    @Composable
    fun renderSearchBar(modifier: Modifier = Modifier, placeholder: String, engine: SearchEngine) {
        Row(
            modifier
                .height(40.dp)
                .background(Color(0xFFF0F0F0), RoundedCornerShape(20.dp))
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Default.Search, contentDescription = engine.name, tint = Color.Gray)
            Spacer(Modifier.width(8.dp))
            Text(placeholder, color = Color.Gray, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/** A flow as a state that follows it (the home page's parts take MutableStates). */
@Composable
internal fun <T> StateFlow<T>.asMutableState(): MutableState<T> {
    val state = remember(this) { mutableStateOf(value) }
    LaunchedEffect(this) { collect { state.value = it } }
    return state
}
