/*
 * Cleanup returned from a DisposableEffect: when the effect leaves composition, it marks the
 * player released, hides it, releases it, then calls the current dismiss callback.
 */
package app.browser.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

class VideoPlayerActions(
    private val player: ExoPlayer,
    private val isReleasedState: MutableState<Boolean>,
    private val isVisibleState: MutableState<Boolean>,
    private val onDismiss: MutableState<() -> Unit>
) : DisposableEffectResult{
    override fun dispose() {
        // 确保释放播放器
        isReleasedState.value = true
        // The flags are set before release so that readers of these states see the released,
        // hidden state first.
        isVisibleState.value = false
        player.release()
        onDismiss.value()
    }
}
