/*
 * Collects alignment events from control's channel on the main dispatcher and, for each one,
 * starts a coroutine on swipeScope that animates swipeState to the matching SwipeState anchor.
 * Each nested class wraps one animateTo call so it can be passed as a launch block. invoke returns
 * only once collection stops. Launched animations are not awaited, so a later event can start its
 * animation while an earlier one is still running.
 */
package app.browser.ui

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Turns control events into swipe animations, each launched on swipeScope.
class SwipeBoxEffect(
    private val control: SwipeBoxControl,
    private val swipeScope: CoroutineScope,
    private val swipeState: AnchoredDraggableState<SwipeState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each call builds a fresh block and launches it on swipeScope, not on the scope given to
        // invoke, so the animations follow swipeScope's lifetime.
        val startAnimation = { swipeScope.launch(block = StartAnimation(swipeState)) }
        val startFillAnimation = { swipeScope.launch(block = StartFillAnimation(swipeState)) }
        val centerAnimation = { swipeScope.launch(block = CenterAnimation(swipeState)) }
        val endAnimation = { swipeScope.launch(block = EndAnimation(swipeState)) }
        val endFillAnimation = { swipeScope.launch(block = EndFillAnimation(swipeState)) }

        withContext(Dispatchers.Main) {
            // receiveAsFlow hands each event to one collector only; collect suspends until the
            // channel closes or this coroutine is cancelled.
            control.events.receiveAsFlow().collect {
                when (it) {
                    SwipeBoxControl.Alignment.Start -> startAnimation()
                    SwipeBoxControl.Alignment.StartFill -> startFillAnimation()
                    SwipeBoxControl.Alignment.Center -> centerAnimation()
                    SwipeBoxControl.Alignment.End -> endAnimation()
                    SwipeBoxControl.Alignment.EndFill -> endFillAnimation()
                }
            }
        }
    }

    class StartAnimation(
        private val swipeState: AnchoredDraggableState<SwipeState>
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // animateTo suspends until swipeState reaches the Start anchor or the animation is
            // cancelled.
            swipeState.animateTo(SwipeState.Start)
        }
    }

    class StartFillAnimation(
        private val swipeState: AnchoredDraggableState<SwipeState>
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            swipeState.animateTo(SwipeState.StartFill)
        }
    }

    class CenterAnimation(
        private val swipeState: AnchoredDraggableState<SwipeState>
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            swipeState.animateTo(SwipeState.Center)
        }
    }

    class EndAnimation(
        private val swipeState: AnchoredDraggableState<SwipeState>
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            swipeState.animateTo(SwipeState.End)
        }
    }

    class EndFillAnimation(
        private val swipeState: AnchoredDraggableState<SwipeState>
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            swipeState.animateTo(SwipeState.EndFill)
        }
    }
}
