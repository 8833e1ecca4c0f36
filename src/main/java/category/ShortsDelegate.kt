package category

/** The category view model under the name HomeScreenContent2 uses. */
typealias ShortsDelegate = app.ui.category.CategoryViewModel
