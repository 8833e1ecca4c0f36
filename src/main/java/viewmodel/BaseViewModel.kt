package viewmodel

typealias BaseViewModel = app.base.BaseViewModel
