/*
 * Works as a player-state listener, a scope callback and a clamped curve evaluator, each reading
 * the shared owner field under the type it expects. onEvent passes the player's L state to a
 * listener. For scope callbacks, kind 2 hands the owner string to the scope. Other kinds copy
 * owner.i() into the scope and reduce the scope's current id to its last dotted segment. They then
 * store that segment in the strategy's atomic property, and if the stored value changed, they run
 * a change task either on the strategy's executor or on the calling thread.
 */
package app.callback;

import app.concurrent.ExecutorUtils;
import app.curve.RangedCurve;
import app.curve.ValueProvider;
import app.lang.NullChecks;
import app.media.PlaybackHost;
import app.ranges.RangeMath;
import app.reflect.PropertyRef;
import app.state.AtomicProperty;
import app.strings.StringParts;
import app.util2.ListenerRegistry;

import io.sentry.P0_2;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class ReplayScopeCallback implements ListenerRegistry.EventListener, P0_2, ValueProvider {
   public final int kind;
   public final Object owner;

   public ReplayScopeCallback(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public void onEvent(Object listener) {
      ((PlaybackHost.Listener) listener).onStateChanged(((androidx.media3.exoplayer.d_2.a_2) this.owner).this$0.L);
   }

   @Override
   public void d(io.sentry.O_2 scope) {
      switch (this.kind) {
         case 2:
            NullChecks.requireParam(scope, "it");
            scope.x((String) this.owner);
            return;
         default:
            {
               io.sentry.android.replay.capture.a_2 owner = (io.sentry.android.replay.capture.x_2) this.owner;
               NullChecks.requireParam(owner, "this$0");
               NullChecks.requireParam(scope, "it");
               // The scope is updated first, then its current id is read back to derive the short
               // name.
               scope.e(owner.i());
               String currentId = scope.l();
               String newId;
               if (currentId != null) {
                  // Keeps what follows the last '.' (the screen's own name), and a null id stays null.
                  newId = currentId.substring(currentId.lastIndexOf('.') + 1);
               } else {
                  newId = null;
               }

               PropertyRef<Object> property = io.sentry.android.replay.capture.a_2.r[2];
               AtomicProperty holder = owner.m;
               NullChecks.requireParam(property, "property");
               // getAndSet swaps atomically, so the value compared below is exactly the one this
               // call replaced.
               Object andSet = ((AtomicReference) holder.reference).getAndSet(newId);
               // Notify only when the stored value actually changed.
               if (!NullChecks.isEqual(andSet, newId)) {
                  io.sentry.android.replay.capture.n_2 task = new io.sentry.android.replay.capture.n_2(andSet, newId,
                        (io.sentry.android.replay.capture.a_2) holder.target);
                  io.sentry.android.replay.capture.a_2 strategy = (io.sentry.android.replay.capture.a_2) holder.host;
                  // When the main-thread checker reports true, the task is submitted to the
                  // strategy's executor under the label below. Otherwise it runs inline on the
                  // current thread.
                  if (strategy.a.getMainThreadChecker().a()) {
                     ScheduledExecutorService executor = io.sentry.android.replay.capture.a_2.m(strategy);
                     io.openinstall.sdk.E_2 runnable = new io.openinstall.sdk.E_2(1, task);
                     ExecutorUtils.submitSafely(executor, strategy.a, "CaptureStrategy.runInBackground", runnable);
                  } else {
                     task.a();
                  }
               }
               return;
            }
      }
   }

   @Override
   public double valueAt(double multiplier) {
      RangedCurve owner = (RangedCurve) this.owner;
      // The input is clamped before the transfer curve sees it. For example, with min 0 and max 1,
      // a multiplier of 1.5 is evaluated as valueAt(1.0).
      return owner.transfer.valueAt(RangeMath.clamp(multiplier, owner.min, owner.max));
   }
}
