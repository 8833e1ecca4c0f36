/*
 * If the controls are visible at the start, hides them after 5000 ms unless the coroutine is
 * cancelled first.
 */
package app.feed.actions

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun videoHide(controlsVisible: MutableState<Boolean>) {
    if (controlsVisible.value) {
        delay(5000)
        controlsVisible.value = false
    }
}
