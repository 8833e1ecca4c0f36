/*
 * Bundles three callback roles behind one kind/owner pair. As a value setter it pushes an integer
 * to the owner player. As an event listener it forwards media details when kind is 1. As a scope
 * callback it registers a navigation task on the given scope. Each method casts owner to the type
 * it expects, so an instance works only for the role its owner was built for.
 */
package app.callback;

import app.events.EventObserver;
import app.lang.NullChecks;
import app.media.MediaDetails;
import app.media.PlaybackHost;
import app.util2.ListenerRegistry;
import app.util2.ValueBinding;

import io.sentry.P0_2;

import java.util.List;

public final class MultiCallback implements ValueBinding.ValueSetter, ListenerRegistry.EventListener, P0_2 {
   public final int kind;
   public final Object owner;

   public MultiCallback(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public void set(Object key, Object value) {
      // The value must be a non-null Integer, because unboxing on the next line throws on null.
      Integer amplitude = (Integer) value;
      int intValue = amplitude;
      androidx.media3.exoplayer.d_2 owner = (androidx.media3.exoplayer.d_2) this.owner;
      owner.a0();
      // The same amplitude goes to T twice, with first argument 1 and then 2, and 10 both times.
      owner.T(1, 10, amplitude);
      owner.T(2, 10, amplitude);
      IntValueEvent event = new IntValueEvent(intValue);
      // The change is then announced under event code 21 on owner.m, carrying the unboxed value.
      owner.m.e(21, event);
   }

   @Override
   public void onEvent(Object listener) {
      switch (this.kind) {
         case 1:
            ((PlaybackHost.Listener) listener).onInfoChanged((MediaDetails) this.owner);
            return;
         default:
            return;
      }
   }

   @Override
   public void d(io.sentry.O_2 scope) {
      io.sentry.U_2 source = (io.sentry.U_2) this.owner;
      NullChecks.requireParam(scope, "scope");
      scope.m(new io.sentry.android.navigation.a_2(scope, source));
   }

   /**
    * Kind is fixed at 2, so onEvent ignores listeners for this instance, and the details argument
    * is not kept.
    */
   public MultiCallback(EventObserver.Details details, List owner) {
      this.kind = 2;
      this.owner = owner;
   }
}
