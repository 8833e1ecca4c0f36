/*
 * Acts as a finish hook, a player event and a scope callback on one owner. The hook first notifies
 * the tracer's optional callback q. When options.e is set, it then calls m unless d is set and F()
 * is false. With no e, it calls u with the status's b only when status.a holds. onEvent reports a
 * status for kind 0 and a list for any other kind.
 */
package app.callback;

import app.media.PlaybackHost;
import app.util2.ListenerRegistry;

import io.sentry.P0_2;
import io.sentry.T1_2;
import io.sentry.X1_2;
import io.sentry.Z1_2;
import io.sentry.j2_2;
import io.sentry.k2_2;

import java.util.List;

public final class SessionFlushCallback implements ListenerRegistry.EventListener, Z1_2, P0_2 {
   public final int kind;
   public final Object owner;

   public SessionFlushCallback(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public void a(X1_2 event) {
      T1_2 tracer = (T1_2) this.owner;
      k2_2 callback = tracer.q;
      // q may be null, in which case notification is skipped and the checks below still run.
      if (callback != null) {
         callback.c(event);
      }

      T1_2.b_2 status = tracer.f;
      j2_2 options = tracer.r;
      if (options.e != null) {
         // Example: with d false, m runs regardless of F(); with d true, it runs only if F()
         // returns true.
         if (!options.d || tracer.F()) {
            tracer.m();
         }
      } else if (status.a) {
         tracer.u(status.b, null);
      }
   }

   @Override
   public void onEvent(Object listener) {
      int kind = this.kind;
      PlaybackHost.Listener playerListener = (PlaybackHost.Listener) listener;
      switch (kind) {
         case 0:
            {
               PlaybackStatus status = (PlaybackStatus) this.owner;
               boolean active = status.active;
               playerListener.onStatusChanged(status.detail, active);
               return;
            }
         default:
            playerListener.onListChanged((List) this.owner);
            return;
      }
   }

   @Override
   public void d(io.sentry.O_2 scope) {
      scope.x((String) this.owner);
   }
}
