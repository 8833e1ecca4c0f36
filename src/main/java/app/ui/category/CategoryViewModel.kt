package app.ui.category

import app.base.BaseViewModel
import com.daldaro.browser.data.IndexGroup
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The category page's view model: the link group a home group's "more" chose (also the VLOG tab's 推荐 page).
 * Also known as app.category.CategoryViewModel, category.ShortsDelegate and ShortsViewModel.
 */
class CategoryViewModel : BaseViewModel() {
    data class CategoryUiState(
        val loading: Boolean = false,
        val group: IndexGroup? = null,
    )

    val categoryState = MutableStateFlow(CategoryUiState())
    val state: StateFlow<CategoryUiState> = categoryState.asStateFlow()
}
