package category

/** The category view model under the name HomeScreenRecomposer uses. */
typealias ShortsDelegate = app.ui.category.CategoryViewModel
