package com.daldaro.browser.ui.shorts

import app.base.BaseViewModel

/** The view model of the VLOG tab's 推荐 page (the category screen); ShortsScreen makes it with viewModel(). */
class ShortsViewModel : BaseViewModel()
