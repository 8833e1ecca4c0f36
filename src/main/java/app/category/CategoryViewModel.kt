package app.category

typealias CategoryViewModel = app.ui.category.CategoryViewModel
