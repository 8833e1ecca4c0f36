package com.daldaro.browser

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.browser.home.LockPasswordWatcher
import app.calc.LockScreen
import app.calc.PasscodeMode

/** The main activity's content: the calculator lock while [showState] is set, else the navigation graph. */
@Composable
fun BrowserContent(showState: MutableState<Boolean>, activity: BrowserActivity, preferences: SharedPreferences) {
    if (showState.value) {
        LockScreen(mode = PasscodeMode.LOCK, onUnlock = LockPasswordWatcher(preferences, showState))
    } else {
        BrowserNavGraph(activity)
    }
}
