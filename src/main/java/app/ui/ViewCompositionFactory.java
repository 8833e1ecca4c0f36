/*
 * Builds a Recomposer for a root view and ties it to that view. The coroutine context comes from
 * the main dispatcher on the main thread, or from the current thread's dispatcher elsewhere. It
 * then gains a pausable frame clock when the context has a frame clock, plus a motion duration
 * scale. The recomposer starts suspended and is handed to an attach listener on the view and a
 * lifecycle observer on the view's lifecycle.
 */
package app.ui;

import android.os.Looper;
import android.view.View;

import java.util.LinkedHashMap;

public final class ViewCompositionFactory implements RecomposerFactory {
  @Override
  public final recompose.Recomposer createRecomposer(final View rootView) {
    final LinkedHashMap recomposers = WindowRecomposers.recomposers;
    final coroutine.Context emptyContext = coroutine.EmptyContext.INSTANCE;
    final basics.LazyValue mainDispatcher = UiDispatchers.main;
    coroutine.Context dispatcher;
    if (Looper.myLooper() == Looper.getMainLooper()) {
      dispatcher = (coroutine.Context) UiDispatchers.main.getValue();
    } else {
      dispatcher = (coroutine.Context) UiDispatchers.current.get();
      // Off the main thread, a dispatcher must already be registered for this thread, otherwise
      // creation fails.
      if (dispatcher == null) {
        throw new IllegalStateException("no AndroidUiDispatcher for this thread");
      }
    }
    final coroutine.Context baseContext = dispatcher.plus(emptyContext);
    recompose.FrameClock frameClock = baseContext.get(recompose.FrameClock.Key.INSTANCE);
    recompose.PausableClock pausableClock;
    if (frameClock != null) {
      pausableClock = new recompose.PausableClock(frameClock);
      recompose.Latch latch = pausableClock.latch;
      // The pausable clock's latch is closed under its lock before use, so the clock starts out
      // closed.
      synchronized (latch.lock) {
        latch.open = false;
        basics.Unit unit = basics.Unit.INSTANCE;
      }
    } else {
      pausableClock = null;
    }
    intrinsics.Ref durationScaleRef = new intrinsics.Ref<>();
    motion.MotionDurationScale motionDurationScale = baseContext.get(motion.MotionDurationScale.Key.INSTANCE);
    // The ref is filled only when a default scale is created, so the lifecycle observer sees null
    // there when the context already supplied a scale.
    if (motionDurationScale == null) {
      motionDurationScale = new DefaultDurationScale();
      durationScaleRef.value = motionDurationScale;
    }
    coroutine.Context recomposerContext = baseContext.plus(pausableClock != null ? pausableClock : emptyContext).plus(motionDurationScale);
    recompose.Recomposer recomposer = new recompose.Recomposer(recomposerContext);
    synchronized (recomposer.stateLock) {
      recomposer.suspended = true;
      basics.Unit unit = basics.Unit.INSTANCE;
    }
    scopes.ContextScope scopeFromContext = launch.Scopes.scopeOf(recomposerContext);
    androidx.lifecycle.r_2 lifecycleOwner = androidx.lifecycle.S_2.a(rootView);
    androidx.lifecycle.k_2 lifecycle = lifecycleOwner != null ? lifecycleOwner.getLifecycle() : null;
    // The root view must have a view tree lifecycle owner with a lifecycle; without one, creation
    // fails with an illegal state message naming the view.
    if (lifecycle == null) {
      failures.Failures.illegalState("ViewTreeLifecycleOwner not found from ".concat(String.valueOf(rootView)));
      throw null;
    }
    rootView.addOnAttachStateChangeListener(new RecomposerAttachListener(rootView, recomposer));
    lifecycle.a(new RecomposerLifecycleObserver(scopeFromContext, pausableClock, recomposer, durationScaleRef, rootView));
    return recomposer;
  }
}
