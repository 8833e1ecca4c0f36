package com.daldaro.browser.ui.shorts

/** The VLOG tab's 推荐 page model: the category view model that category.CategoryScreen shows. */
typealias ShortsViewModel = app.ui.category.CategoryViewModel
