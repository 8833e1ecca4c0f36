package events

import kotlin.jvm.internal.Ref

/** Kind 3: the activity paused, so the lock is checked again when it resumes. */
class LifecycleAction(private val kind: Int, private val pausedRef: Ref.BooleanRef) : () -> Unit {
    override fun invoke() {
        pausedRef.element = true
    }
}
