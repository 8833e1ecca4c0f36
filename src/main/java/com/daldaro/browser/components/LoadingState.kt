package com.daldaro.browser.components

/** Whether a loading dialog shows, and its text. */
sealed class LoadingState {
    data class Loading(val message: String) : LoadingState()
    data object Idle : LoadingState()
}
