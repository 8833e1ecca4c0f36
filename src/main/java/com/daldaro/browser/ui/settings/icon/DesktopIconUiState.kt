package com.daldaro.browser.ui.settings.icon

/** The saved desktop-icon choice: the class name of its launcher alias (the default one until another is saved). */
data class DesktopIconUiState(val cn: String = "com.daldaro.browser.default")
