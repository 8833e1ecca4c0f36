package base

typealias BaseViewModel = app.base.BaseViewModel
