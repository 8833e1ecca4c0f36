package category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.flow.IndexScreens
import app.ui.category.CategoryViewModel
import app.ui.category.RefreshCategoryData

/**
 * The category page (category_route and the VLOG tab's 推荐 page): the chosen link group's links;
 * a link calls [onLinkClick] with its URL. With no group chosen yet it loads the first one.
 */
@Composable
fun CategoryScreen(viewModel: CategoryViewModel, onLinkClick: (String) -> Unit) {
    val state by viewModel.state.collectAsState()
    LaunchedEffect(viewModel) {
        if (viewModel.state.value.group == null && !viewModel.state.value.loading) {
            RefreshCategoryData(viewModel, null).invoke(this)
        }
    }
    val group = state.group
    if (group == null) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(if (state.loading) "加载中..." else "暂无数据")
        }
        return
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { Text(group.typeName) }
        items(group.list) { item ->
            IndexScreens.renderItemRow(Modifier.fillMaxWidth(), item, 50f) { onLinkClick(it.url) }
        }
    }
}
