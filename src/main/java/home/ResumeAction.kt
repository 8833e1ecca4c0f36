package home

typealias ResumeAction = app.browser.home.LockStateLoader
